/*
 * Appends a long and then a string to the given builder and returns all of its contents.
 */
package app.util.text;

public final class TextAppender {
    public static String appendLongAndString(final StringBuilder sb, final long l, final String str) {
        sb.append(l);
        sb.append(str);
        return sb.toString();
    }
}
