package text;

/**
 * Appends three strings in order to the caller's builder, changing it in place.
 */
public final class SqlWhereAppender {
  public static void appendAll(StringBuilder builder, String first, String second, String third) {
    builder.append(first);
    builder.append(second);
    builder.append(third);
  }
}
