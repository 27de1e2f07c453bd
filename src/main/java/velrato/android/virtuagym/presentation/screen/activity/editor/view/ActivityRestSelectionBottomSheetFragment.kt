/*
 * Bottom sheet for picking a rest time in seconds. The forward and backward arrows change
 * restSeconds on single taps and on held, repeating presses, and the timer text is redrawn after
 * each change. OK reports the value through onRestSelected, and the optional apply-to-all button
 * reports it through onApplyToAllSelected; both then dismiss the sheet. The host context is taken
 * as the Listener in onAttach.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import okhttp3.internal.format

class ActivityRestSelectionBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set from the attaching context in onAttach; if it is null when the view is created, the
     * sheet dismisses itself.
     */
    var listener: Listener? = null
    /**
     * Read only in onViewCreated, so it has effect only if set before the view is created.
     */
    var showApplyToAll = false
    /**
     * Starting value shown in the timer, read when the view is built and changed by every arrow
     * press.
     */
    var restSeconds = 0

    interface Listener {
        fun onRestSelected(seconds: Int)

        fun onApplyToAllSelected(seconds: Int)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as Listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_activity_rest_selection_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Injector.getFragmentComponent(this).injectActivityRestSelectionBottomSheetFragment(this)

        // Without a listener no result could be delivered, so the sheet closes at once with state
        // loss allowed and no handlers are attached.
        if (listener == null) {
            Logger.logWithDefaultTag("fragment was GC'ed")
            dismissAllowingStateLoss()
            return
        }

        // Each tap, or repeat while held, moves restSeconds by DEFAULT_REST (5) seconds.
        val restInterval = DEFAULT_REST

        // Adds one step and redraws; for example, 55 becomes 60 and shows 1:00.
        requireView().findViewById<BrandAwareImageView>(R.id.arrow_forward).setOnClickListener {
            restSeconds += restInterval
            requireView().findViewById<TextView>(R.id.timer).text = formatRestTime()
        }
        // Each repeat gives haptic feedback and then calls callOnClick, which runs the click
        // listener above, so held presses use the same step and redraw.
        UIExtensionsUtils.setRepeatingClickListener(
            requireView().findViewById<BrandAwareImageView>(R.id.arrow_forward),
            { _: View ->
                requireView().findViewById<BrandAwareImageView>(R.id.arrow_forward).isHapticFeedbackEnabled = true
                requireView().findViewById<BrandAwareImageView>(R.id.arrow_forward).performHapticFeedback(
                    HapticFeedbackConstants.LONG_PRESS)
                requireView().findViewById<BrandAwareImageView>(R.id.arrow_forward).callOnClick()
            },
            0,
            120,
            true,
            2
        )
        requireView().findViewById<BrandAwareImageView>(R.id.arrow_backward).setOnClickListener {
            // Stepping down is clamped at zero, so 3 seconds goes to 0, not -2.
            restSeconds -= restInterval
            if (restSeconds < 0) {
                restSeconds = 0
            }
            requireView().findViewById<TextView>(R.id.timer).text = formatRestTime()
        }
        UIExtensionsUtils.setRepeatingClickListener(
            requireView().findViewById<BrandAwareImageView>(R.id.arrow_backward),
            { _: View ->
                requireView().findViewById<BrandAwareImageView>(R.id.arrow_backward).isHapticFeedbackEnabled = true
                requireView().findViewById<BrandAwareImageView>(R.id.arrow_backward).performHapticFeedback(
                    HapticFeedbackConstants.LONG_PRESS)
                requireView().findViewById<BrandAwareImageView>(R.id.arrow_backward).callOnClick()
            },
            0,
            120,
            true,
            2
        )
        requireView().findViewById<BrandAwareRoundedButton>(R.id.ok_button).setOnClickListener {
            listener?.onRestSelected(restSeconds)
            dismiss()
        }
        requireView().findViewById<BrandAwareTextView>(R.id.apply_to_all_text_button).setOnClickListener {
            listener?.onApplyToAllSelected(restSeconds)
            dismiss()
        }

        // display initial value:
        requireView().findViewById<TextView>(R.id.timer).text = formatRestTime()

        // The button is only made visible here; when the flag is false, this code leaves it as the
        // layout defines it.
        if (showApplyToAll) {
            UIExtensionsUtils.show(requireView().findViewById<View>(R.id.apply_to_all_text_button))
        }

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Splits restSeconds into whole minutes and remaining seconds, padding the seconds to two
     * digits: 95 gives 1:35 and 5 gives 0:05.
     */
    fun formatRestTime(): CharSequence {
        val minutes = restSeconds / 60
        val seconds = restSeconds % 60
        return "$minutes:${format("%02d", seconds)}"
    }

    /**
     * Same style as the dialog built in onCreateDialog.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    companion object {
        const val DEFAULT_REST = 5
    }
}
