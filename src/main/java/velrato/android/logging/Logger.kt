package velrato.android.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

object Logger {

    @JvmStatic
    fun logMessage(message: String) {
        // A plain message is wrapped in a Throwable so it shows up as a non-fatal report.
        recordThrowable(Throwable(message))
    }

    @JvmStatic
    fun recordThrowable(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    @JvmStatic
    fun logWithTag(
        message: String?,
        tag: String? = "Logger"
    ) {
        // Strip api keys from the logged message.
        val sanitizedMessage =
            message?.replace(".api_key=.+".toRegex(), "")

        // A null tag or message is appended as the text "null".
        val logMessage = StringBuilder()
            .append(tag)
            .append(": ")
            .append(sanitizedMessage)
            .toString()
        FirebaseCrashlytics.getInstance().log(logMessage)
    }

    /**
     * Debug log: writes to logcat at the given priority and adds the line to the crash log.
     */
    @JvmStatic
    @JvmOverloads
    fun d(message: String?, tag: String? = "Logger", level: Int = android.util.Log.DEBUG) {
        android.util.Log.println(level, tag ?: "Logger", message ?: "null")
        logWithTag(message, tag)
    }

    /**
     * Attaches [value] under [key] to the crash reports recorded from now on; a null value is
     * stored as the text "null".
     */
    @JvmStatic
    fun setCustomKey(value: String?, key: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value ?: "null")
    }

    /**
     * Logs the message under the default tag of [logWithTag].
     */
    @JvmStatic
    fun logWithDefaultTag(message: String?) {
        logWithTag(message)
    }
}
