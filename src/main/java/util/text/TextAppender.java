/*
 * Appends an int and then a char to the caller's builder and returns its full text; for example,
 * "a", 5 and ':' give "a5:".
 */
package util.text;

public final class TextAppender {
    public static String appendPair(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }
}
