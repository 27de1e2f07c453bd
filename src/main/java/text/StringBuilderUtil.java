package text;

/**
 * Returns a new builder holding the prefix, the long in decimal and the suffix, ready for further
 * appends.
 */
public final class StringBuilderUtil {
  public static StringBuilder newBuilderWithLong(String prefix, long value, String suffix) {
    return new StringBuilder().append(prefix)
        .append(value)
        .append(suffix);
  }
}
