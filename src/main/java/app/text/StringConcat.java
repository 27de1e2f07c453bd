/*
 * Joins three strings in order; capacityHint only presizes the builder, which still grows past it.
 */
package app.text;

public final class StringConcat {
    public static String concat(int capacityHint, String a, String b, String c) {
        return new StringBuilder(capacityHint).append(a).append(b).append(c).toString();
    }
}
