/*
 * Appends first, the separator char, then last to the caller's builder, so "a", ':', "b" adds
 * "a:b".
 */
package app.format;

public final class StringBuilderCharAppender {
    public static void appendWithChar(StringBuilder builder, String first, char separator, String last) {
        builder.append(first);
        builder.append(separator);
        builder.append(last);
    }
}
