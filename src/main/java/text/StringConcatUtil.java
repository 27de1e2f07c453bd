package text;

/**
 * Joins the prefix, the long in decimal and the suffix, so "a", 5 and "b" give "a5b".
 */
public final class StringConcatUtil {
  public static String concatWithLong(String prefix, long value, String suffix) {
    return prefix + value + suffix;
  }
}
