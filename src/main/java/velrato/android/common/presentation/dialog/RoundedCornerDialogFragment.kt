package velrato.android.common.presentation.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

/**
 * Dialog fragment without the window frame, so the layout's own rounded background shows; its
 * content is sized to a percentage of the screen width.
 */
open class RoundedCornerDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    /**
     * Gives [view] a width of [widthPercentage] percent of the screen width, with a transparent
     * window behind it so its rounded corners are not covered.
     */
    fun applyRoundedCorners(view: View, widthPercentage: Int) {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        resizeDialog(view, widthPercentage)
    }

    /**
     * Sets the width of [view] to [widthPercentage] percent of the screen width.
     */
    fun resizeDialog(view: View, widthPercentage: Int) {
        val screenWidth = view.resources.displayMetrics.widthPixels
        val params = view.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.width = screenWidth * widthPercentage / 100
        view.layoutParams = params
    }
}
