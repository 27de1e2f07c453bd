/*
 * Appends three strings in order to a new StringBuilder and returns the builder itself. A null
 * argument appends the text "null".
 */
package text.builder;

public final class StringConcatenator {
    public static StringBuilder concatThree(String first, String second, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }
}
