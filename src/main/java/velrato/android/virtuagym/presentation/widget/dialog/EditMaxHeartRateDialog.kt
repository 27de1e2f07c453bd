package velrato.android.virtuagym.presentation.widget.dialog

import android.content.Context
import android.widget.Button
import app.click.ViewClickHandler
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.widget.dialog.base.BrandAwareBaseDialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.common.presentation.widget.picker.IncrementPicker
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/**
 * Lets the user set the maximum heart rate, starting from the stored (or estimated) value of
 * userDetails. OK stores the picked value in the profile prefs and reports to okCancelListener
 * (see ViewClickHandler); cancel goes to listener, or cancels the dialog when none is set.
 */
class EditMaxHeartRateDialog(context: Context) : BrandAwareBaseDialog(context) {

    @Inject
    lateinit var userDetails: UserDetails

    var listener: OkCancelDialog.Listener? = null
    var okCancelListener: OkCancelDialog.Listener? = null

    lateinit var incrementPicker: IncrementPicker

    val value: Float
        get() = incrementPicker.inputValue

    init {
        setTitle(R.string.edit_max_heart_rate_title)
    }

    override val layoutResId: Int
        get() = R.layout.dialog_ok_cancel

    override fun getContentLayoutResId(): Int {
        return R.layout.single_unit_picker
    }

    override fun setupTitle() {
        super.setupTitle()
        val positiveButton = findViewById<Button>(R.id.button_ok)
        val negativeButton = findViewById<Button>(R.id.button_cancel)
        positiveButton.setTextColor(accentColor.colorValue)
        negativeButton.setTextColor(accentColor.colorValue)
        positiveButton.setOnClickListener(ViewClickHandler(this))
        negativeButton.setOnClickListener {
            val listener = listener
            if (listener != null) {
                listener.onCancelClicked(this)
            } else {
                cancel()
            }
        }
    }

    override fun setupContent() {
        // userDetails is read below, so the dialog is injected first, through its content's view.
        Injector.getViewComponent(dialogContentView).injectEditMaxHeartRateDialog(this)
        incrementPicker = findViewById(R.id.number_picker)
        incrementPicker.minValue = MIN_HEART_RATE
        incrementPicker.maxValue = MAX_HEART_RATE
        incrementPicker.setIncrement(Increment.wholeNumber())
        incrementPicker.resizePickerToContent()
        incrementPicker.setValue(userDetails.maxHeartRate.coerceIn(MIN_HEART_RATE, MAX_HEART_RATE).toFloat())
        incrementPicker.hideKeyboard()
    }

    fun dismissDialog() {
        dismiss()
    }

    companion object {
        const val MIN_HEART_RATE = 100
        const val MAX_HEART_RATE = 250
    }
}
