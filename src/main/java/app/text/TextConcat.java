/*
 * Concatenates string, int, string, int in order, so ("a", 1, "b", 2) gives "a1b2"; capacity only
 * presizes the builder.
 */
package app.text;

public final class TextConcat {
    public static String joinValues(int capacity, String first, int second, String third, int fourth) {
        return new StringBuilder(capacity).
                append(first).
                append(second).
                append(third).
                append(fourth).toString();
    }
}
