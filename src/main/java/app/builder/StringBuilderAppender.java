/*
 * Appends four strings to the caller's builder in order; a null argument appends the text "null".
 */
package app.builder;

public final class StringBuilderAppender {
    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }
}
