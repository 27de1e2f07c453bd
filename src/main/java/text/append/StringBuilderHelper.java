/*
 * Appends the flag as "true" or "false" plus one character, then returns the builder's whole text.
 */
package text.append;

public final class StringBuilderHelper {
    public static String appendFlagAndChar(StringBuilder builder, boolean printed, char c) {
        builder.append(printed);
        builder.append(c);
        return builder.toString();
    }
}
