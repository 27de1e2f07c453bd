/*
 * Joins two strings; capacityHint only presizes the builder, which still grows past it.
 */
package app.concat;

public final class ConcatThree {
    public static String concat(int capacityHint, String a, String b) {
        return new StringBuilder(capacityHint).append(a).append(b).toString();
    }
}
