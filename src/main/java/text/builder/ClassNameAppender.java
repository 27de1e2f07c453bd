/*
 * Appends the class's getName() text to builder, which is mutated, and returns the builder's whole
 * contents.
 */
package text.builder;

public final class ClassNameAppender {
    public static String appendClassName(Class name, StringBuilder builder) {
        builder.append(name.getName());
        return builder.toString();
    }
}
