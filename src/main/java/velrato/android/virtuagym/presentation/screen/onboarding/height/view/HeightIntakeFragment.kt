/*
 * Lets the user enter a height in centimetres or in feet plus inches and saves it to UserDetails.
 * The fields cmHeight and totalInches hold the same height in both units. Each text watcher parses
 * its field, caps the value, converts it to the other unit and writes the fields back through
 * setTextSilently, whose isSettingText flag keeps that write from re-triggering the watchers.
 * onViewCreated must run first to inject dependencies and seed the values. onResume rebuilds the
 * watchers, and setUpContent detaches them and stores the result.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.height.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.LengthConverter
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.setOnDoneActionListener
import velrato.android.common.extensions.setOnNextActionListener
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_intake_height.*

class HeightIntakeFragment : BreadCrumbFragment() {

    // Holds the height in whichever unit was applied last. It is set in onViewCreated, and
    // setUpContent both saves it and compares its unit with the stored one.
    lateinit var currentHeight: Height

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var softKeyboardController: SoftKeyboardController

    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    // The watchers are kept as fields so that onResume can remove the previous instance before
    // adding a new one. Without this, every resume would stack one more listener on each field.
    var cmTextWatcher: TextWatcher? = null
    var inchTextWatcher: TextWatcher? = null
    var feetTextWatcher: TextWatcher? = null

    // The centimetre value that the metric field displays. Each watcher updates it together with
    // totalInches, so switching units shows the converted height.
    var cmHeight = 0

    // The height as a single inch count, which the imperial fields display split into feet and
    // inches.
    var totalInches = 0

    // Suppresses the text watchers while text is set programmatically
    var isSettingText = false

    override fun getAnalyticsScreen() = AnalyticsScreen.INTAKE_HEIGHT

    override fun onLoadData() {
        // no-op
    }

    // Runs when Done is pressed. It detaches the watchers and records whether the chosen unit
    // differs from the stored one, reading userDetails.height before setHeight is called. It then
    // saves the height and navigates back.
    override fun setUpContent() {
        inch_input?.removeTextChangedListener(inchTextWatcher)
        feet_input?.removeTextChangedListener(feetTextWatcher)
        cm_input?.removeTextChangedListener(cmTextWatcher)
        VelratoAppBase.prefs.putBoolean("intake_height_unit_changed", currentHeight.unit != userDetails.height.unit)
        userDetails.setHeight(currentHeight)
        userDetails.updateLastModified()
        listener?.onNavigateBack()
    }

    override fun onResume() {
        super.onResume()

        // Each switch call already applies the height, so the apply call that follows repeats that
        // write.
        when (currentHeight.unit) {
            HeightUnit.INCH -> {
                switchToImperial()
                applyImperialHeight()
            }
            else -> {
                switchToMetric()
                applyCmHeight()
            }
        }

        // The switch calls above already focus a field; this step focuses it again based on the
        // unit.
        if (currentHeight.unit == HeightUnit.CM) {
            cm_input?.let { focusAndShowKeyboard(it) }
        } else {
            feet_input?.let { focusAndShowKeyboard(it) }
        }

        cmTextWatcher?.let {
            cm_input?.removeTextChangedListener(it)
        }

        cmTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // When applyCmHeight rewrites this field, the flag is true, so the watcher returns
                // early. Without the flag, the rewrite would call this watcher again in a loop.
                if (isSettingText || s == null) return

                try {
                    // Empty or non-numeric text throws here, leaving both values unchanged. For
                    // example, typing 300 is capped to 250, and the field is rewritten to "250".
                    // The inch value is truncated by toInt.
                    cmHeight = s.toString().toInt()
                    if (cmHeight > 250) {
                        cmHeight = 250
                    }
                    totalInches = LengthConverter.cmToInches(cmHeight.toFloat()).toInt()
                    applyCmHeight()
                } catch (e: NumberFormatException) {
                    // Invalid input, do nothing
                }
            }
        }.also { cm_input.addTextChangedListener(it) }

        inchTextWatcher?.let { inch_input?.removeTextChangedListener(it) }
        inchTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (isSettingText || s == null) return

                try {
                    // Combines both imperial fields. If the feet field is empty, the parse throws
                    // and nothing changes. For example, feet 5 with inches 14 gives 74, which the
                    // fields then show as 6 feet and 2 inches.
                    val inches = feet_input.editableText.toString().toInt() * 12
                    totalInches = s.toString().toInt() + inches
                    if (totalInches > 95) {
                        totalInches = 95
                    }
                    cmHeight = LengthConverter.inchesToCm(totalInches.toFloat()).toInt()
                    applyImperialHeight()
                } catch (e: NumberFormatException) {
                    // Invalid input, do nothing
                }
            }
        }.also { inch_input.addTextChangedListener(it) }

        feetTextWatcher?.let { feet_input?.removeTextChangedListener(it) }
        feetTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (isSettingText || s == null) return

                try {
                    val inches = inch_input.editableText.toString().toInt()
                    // Same as the inch watcher, with the roles swapped. For example, feet 8 with
                    // inches 0 gives 96, which is capped to 95 and shown as 7 feet and 11 inches.
                    totalInches = s.toString().toInt() * 12 + inches
                    if (totalInches > 95) {
                        totalInches = 95
                    }
                    cmHeight = LengthConverter.inchesToCm(totalInches.toFloat()).toInt()
                    applyImperialHeight()
                } catch (e: NumberFormatException) {
                    // Invalid input, do nothing
                }
            }
        }.also { feet_input.addTextChangedListener(it) }

        firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.INTAKE_HEIGHT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection must come before the userDetails reads below.
        Injector.getFragmentComponent(this).injectHeightIntakeFragment(this)
        setTitle(R.string.intake_height_title)

        setContentView(View.inflate(context, R.layout.fragment_intake_height, null))
        height_metric_chip.setChipText(resources.getString(R.string.cm))
        height_imperial_chip.setChipText(resources.getString(R.string.inch))

        // Seeds both unit values from the stored user details, so either view can be shown at
        // once.
        currentHeight = userDetails.height
        cmHeight = userDetails.lengthCm
        totalInches = userDetails.lengthInches

        height_metric_chip.setOnClickListener { switchToMetric() }
        height_imperial_chip.setOnClickListener { switchToImperial() }

        // The keyboard Next action on the feet field moves focus to the inches field and selects
        // its text.
        feet_input.setOnNextActionListener {
            inch_input.requestFocus()
            inch_input.selectAll()
            softKeyboardController.showKeyboard(inch_input)
        }

        // The Done action on either final field saves the height the same way.
        inch_input.setOnDoneActionListener { setUpContent() }
        cm_input.setOnDoneActionListener { setUpContent() }
    }

    fun applyCmHeight() {
        currentHeight = Height(cmHeight, HeightUnit.CM)

        setTextSilently(cm_input, cmHeight.toString())
    }

    fun applyImperialHeight() {
        currentHeight = Height(totalInches, HeightUnit.INCH)
        // Splits the inch total for display. For example, 71 becomes 5 feet and 11 inches.
        val feet = currentHeight.value / 12
        val inches = currentHeight.value % 12
        setTextSilently(inch_input, inches.toString())
        setTextSilently(feet_input, feet.toString())
    }

    // Replaces the whole content of the editable. The flag is raised only for this call, so the
    // watchers ignore the change.
    fun setTextSilently(editText: AppCompatEditText, text: String) {
        isSettingText = true
        editText.editableText.replace(0, editText.editableText.length, text)
        isSettingText = false
    }

    fun focusAndShowKeyboard(editText: AppCompatEditText) {
        editText.requestFocus()
        editText.selectAll()
        softKeyboardController.showKeyboard(editText)
    }

    // Shows the imperial fields, using totalInches as updated by the last edit.
    fun switchToImperial() {
        applyImperialHeight()

        imperial_input_container.visible()
        metric_input_container.gone()

        height_imperial_chip.applySelectedStyle()
        height_metric_chip.applyInitialStyle()

        feet_input?.let { focusAndShowKeyboard(it) }
    }

    fun switchToMetric() {
        applyCmHeight()

        metric_input_container.visible()
        imperial_input_container.gone()

        height_metric_chip.applySelectedStyle()
        height_imperial_chip.applyInitialStyle()

        cm_input?.let { focusAndShowKeyboard(it) }
    }

    companion object {
        const val defaultZero = 0
    }
}
