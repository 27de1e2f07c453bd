/*
 * A loading dialog that tints itself with the app's accent color. The color is injected in
 * onCreate through a view component looked up from the dialog's message view. The public
 * syncProgress and showProgress fields are not read here.
 */
package velrato.android.virtuagym.presentation.screen.zallafen

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.mediarouter.R
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.virtuagym.data.injection.Injector
import javax.inject.Inject

class JStyleSyncingDialog(context: Context, initialText: String) : LoadingDialog(context, initialText) {

    @Inject
    lateinit var accentColor: AccentColor

    var syncProgress: Int = 0
    var showProgress: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val message: TextView = findViewById(R.id.message)
        // Injection needs a view, so it waits until super.onCreate has set up the message view,
        // and it must finish before accentColor is read below.
        message.let { Injector.getViewComponent(it).injectJStyleSyncingDialog(this) }
        color = accentColor.colorValue
    }
}
