/*
 * Joins five strings in order by plain concatenation, and any null argument appears as the text
 * "null".
 */
package stringjoin;

public final class FiveStringJoiner {
    public static String concatFive(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
