/*
 * Builds an Intent for cls from context after requiring activity to be non-null, with name
 * reported if it is null.
 */
package app.ui.click

import android.app.Activity
import android.content.Intent
import kotlin.jvm.internal.Intrinsics

object IntentFactory {
    @JvmStatic
    fun createIntent(activity: Activity?, name: String, context: Activity?, cls: Class<*>): Intent {
        Intrinsics.checkNotNullParameter(activity, name)
        return Intent(context, cls)
    }
}
