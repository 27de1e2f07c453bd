/*
 * Shows a title-less dialog, centred on screen, with a progress bar, a message text and an
 * optional tint for the progress bar.
 */
package velrato.android.common.presentation.widget.dialog.loading

import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.sportgooi.R

open class LoadingDialog : Dialog {
    var message: String
    /**
     * 0 means no tint; any other value tints the progress drawable with SRC_IN each time the
     * dialog is shown.
     */
    var color: Int = 0

    constructor(context: Context, message: String) : super(context) {
        this.message = message
    }

    constructor(context: Context, @StringRes messageResId: Int) : super(context) {
        this.message = context.getString(messageResId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_loading)
        window?.setGravity(Gravity.CENTER)
    }

    /**
     * The views are looked up after super.show(), which runs onCreate and builds the content view
     * on the first show; the tint and message are then applied again on every show.
     */
    override fun show() {
        super.show()
        if (color != 0) {
            findViewById<ProgressBar>(R.id.progress_bar).indeterminateDrawable?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
        message = message
        findViewById<TextView>(androidx.mediarouter.R.id.message).text = message
    }
}
