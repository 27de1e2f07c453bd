/*
 * Integer scaling that multiplies before dividing, with truncation, then adds base: (7, 3, 2, 1)
 * gives 21/2 = 10, plus 1 = 11.
 */
package math.scale;

public final class ScaleMath {
    public static int scaleAndOffset(int range, int offset, int scale, int base) {
        return (range * offset / scale) + base;
    }
}
