/*
 * Appends a Type's string form to a prefix; a null type yields "null".
 */
package app.util.reflect;

import java.lang.reflect.Type;

public final class TypeConcatenator {
    public static String concatWithType(final String prefix, final Type type) {
        return prefix + type;
    }
}
