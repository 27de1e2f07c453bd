// A stand-in for the QN scale SDK (com.qingniu / com.qn.device, Qingniu), which no repository serves here.
package com.qingniu.qnble.utils;

import android.util.Log;

/** The SDK's logger: the first part is the tag, the rest is joined into the message. */
public final class QNLogUtils {
    /** The lowest android.util.Log priority that is written. */
    public static int logLevel = Log.DEBUG;

    private QNLogUtils() {}

    /** Accepts the parts directly or as one Object[] (as the SDK's callers pass them). */
    public static void log(Object... parts) {
        if (parts != null && parts.length == 1 && parts[0] instanceof Object[]) {
            parts = (Object[]) parts[0];
        }
        if (parts == null || parts.length == 0 || logLevel > Log.DEBUG) {
            return;
        }
        String tag = String.valueOf(parts[0]);
        StringBuilder message = new StringBuilder();
        for (int i = 1; i < parts.length; i++) {
            if (i > 1) {
                message.append(' ');
            }
            message.append(parts[i]);
        }
        Log.d(tag, message.toString());
    }
}
