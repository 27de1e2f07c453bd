/*
 * Appends three strings in order to a caller-supplied StringBuilder and logs its entire contents,
 * including any earlier text, as an Android warning under the given tag.
 */
package logutil;

import android.util.Log;

public final class AppendWarningLogger {
    public static void appendAndWarn(StringBuilder stringBuilder, String first, String second, String third, String tag) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        stringBuilder.append(third);
        Log.w(tag, stringBuilder.toString());
    }
}
