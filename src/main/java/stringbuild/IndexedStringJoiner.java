/*
 * Concatenates prefix, the decimal text of middle and suffix; for example "a", 3 and "b" give
 * "a3b".
 */
package stringbuild;

public final class IndexedStringJoiner {
    public static String joinWithIndex(String prefix, int middle, String suffix) {
        return prefix + middle + suffix;
    }
}
