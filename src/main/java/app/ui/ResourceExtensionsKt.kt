package app.ui

import android.view.View
import androidx.annotation.StringRes

/**
 * Inline is kept despite the warning so the message names the caller's expression.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun View.getStringResource(@StringRes stringRes: Int, message: String): String {
    val string: String? = resources.getString(stringRes)
    // Fails like Kotlin's own not-null check, naming the expression given in message
    return string ?: throw NullPointerException("$message must not be null")
}
