/*
 * For example, "w=", 3, " h=", 4 gives "w=3 h=4"; both ints print in decimal.
 */
package app.stringconcat;

public final class StringIntConcat {
    public static String concatWithInts(String prefix, int first, String middle, int second) {
        return prefix + first + middle + second;
    }
}
