/*
 * Subtracts the second int from the first, scales by the third, then adds the fourth.
 */
package util.text;

public final class IndexMath {
    /**
     * Example: (10 - 4) * 3 + 2 = 20.
     */
    public static int computeOffset(int i, int i2, int i3, int i4) {
        // Int arithmetic wraps silently on overflow rather than throwing.
        return ((i - i2) * i3) + i4;
    }
}
