/*
 * Joins five strings in order into a new builder and returns the builder itself so callers can
 * keep appending; a null part appends the text "null".
 */
package text.join;

public final class StringConcatHelper {
    public static StringBuilder concatStrings(String prefix, String first, String delimiter, String second, String suffix) {
        return new StringBuilder()
                .append(prefix)
                .append(first)
                .append(delimiter)
                .append(second)
                .append(suffix);
    }
}
