/*
 * Returns input from the position indexOf(indexDelta) plus index onward, where indexDelta is
 * searched as a character code; for example "a=b", '=' and 1 give "b".
 */
package stringjoin;

public final class SubstringUtil {
    public static String substringAfterIndex(String input, int indexDelta, int index) {
        return input.substring(input.indexOf(indexDelta) + index);
    }
}
