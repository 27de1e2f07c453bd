/*
 * Appends two strings to the caller's builder and returns the builder's entire accumulated
 * contents.
 */
package text;

public final class ConditionStringBuilder {
  public static String appendAndGet(StringBuilder builder, String first, String second) {
    builder.append(first);
    builder.append(second);
    return builder.toString();
  }
}
