/*
 * Appends the exception's toString, its class name plus any message, and returns the builder's
 * full text.
 */
package app.scaledata;

public final class ExceptionAppender {
    public static String appendException(Exception ex, StringBuilder builder) {
        builder.append(ex.toString());
        return builder.toString();
    }
}
