/*
 * Returns the prefix followed by the decimal value, e.g. "id=" and 7 give "id=7".
 */
package text.format;

public final class StringFormatHelper {
    public static String appendInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }
}
