/*
 * Joins four strings in order; capacityHint only presizes the builder and must not be negative.
 */
package app.concat;

public final class ConcatFive {
    public static String concat(int capacityHint, String a, String b, String c, String d) {
        return new StringBuilder(capacityHint).append(a).append(b).append(c).append(d).toString();
    }
}
