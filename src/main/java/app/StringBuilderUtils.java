/*
 * Returns a new StringBuilder that already starts with the given text.
 */
package app;

public final class StringBuilderUtils {

    public static StringBuilder startBuilder(String emptyRecord) {
        return new StringBuilder().append(emptyRecord);
    }

}
