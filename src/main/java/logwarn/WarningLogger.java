/*
 * Appends one string to the given StringBuilder and logs the builder's entire contents as an
 * Android warning under tag.
 */
package logwarn;

import android.util.Log;

public final class WarningLogger {
    public static void appendAndWarn(StringBuilder builder, String value, String tag) {
        builder.append(value);
        Log.w(tag, builder.toString());
    }
}
