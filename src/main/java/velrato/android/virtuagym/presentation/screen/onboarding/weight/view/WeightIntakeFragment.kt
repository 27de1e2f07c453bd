/*
 * Lets the user enter a body weight in kilograms or pounds during onboarding and saves it.
 * onViewCreated injects dependencies and fills the field, unit label and chips from the stored
 * weight. onResume focuses the field, shows the keyboard and installs one text watcher that keeps
 * currentWeight in step with what is typed. The chips convert currentWeight between units.
 * Pressing enter runs setUpContent, which stores the result and navigates back. setWeightText
 * raises isSettingTextProgrammatically so the watcher ignores the fragment's own edits.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.weight.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.coroutineScope
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.WeightConverter
import velrato.android.common.domain.model.bodymetric.BodyMetricWeightInteractor
import velrato.android.common.extensions.setOnEnterListener
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_intake_weight.*
import kotlinx.coroutines.launch

class WeightIntakeFragment : BreadCrumbFragment() {
    @Inject
    lateinit var weightConverter: WeightConverter

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var softKeyboardController: SoftKeyboardController

    @Inject
    lateinit var bodyMetricWeightInteractor: BodyMetricWeightInteractor

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Kept so the same watcher can be removed before a new one is added in onResume, and again in
     * setUpContent; otherwise each resume would stack another watcher on the field.
     */
    var textWatcher: TextWatcher? = null
    /**
     * True only while setWeightText runs. The watcher skips its work then, so writing the capped
     * value does not re-enter the watcher.
     */
    var isSettingTextProgrammatically: Boolean = false
    lateinit var currentWeightUnit: WeightUnit
    /**
     * Always in currentWeightUnit. The watcher updates it on each parsable edit, and a unit switch
     * converts it.
     */
    var currentWeight: Float = 0f

    override fun getAnalyticsScreen() = AnalyticsScreen.INTAKE_WEIGHT

    override fun setUpContent() {
        weight_input?.removeTextChangedListener(textWatcher)
        softKeyboardController.hideKeyboard(weight_input.windowToken)

        // Values below 20 are raised to 20, so a typed 12 in KG is saved as 20 KG. The value is
        // stored in the selected unit and is not converted.
        val weight = Weight(currentWeight.coerceAtLeast(20f), currentWeightUnit)
        // Compared with the stored unit before setWeight replaces it, so the flag reflects the
        // user's choice on this screen.
        val didWeightUnitChange = currentWeightUnit != userDetails.weight.unit
        VelratoAppBase.prefs.putBoolean("intake_weight_unit_changed", didWeightUnitChange)
        // The save happens only when the new Weight differs from the stored one. navigation at the
        // end does not wait for this coroutine.
        lifecycle.coroutineScope.launch {
            if (userDetails.weight != weight) {
                userDetails.setWeight(weight)
                bodyMetricWeightInteractor.saveWeight(weight)
            }
        }

        listener?.onNavigateBack()
    }

    override fun onResume() {
        super.onResume()

        weight_input.requestFocus()
        weight_input.selectAll()
        softKeyboardController.showKeyboard(weight_input)

        // onResume runs each time the fragment returns to the foreground, so the previous watcher
        // is detached before a new one is made.
        textWatcher?.let {
            weight_input.removeTextChangedListener(it)
        }

        textWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (isSettingTextProgrammatically == false && editable != null) {
                    try {
                        // Empty or partial text such as "" or "-" throws here and leaves
                        // currentWeight unchanged.
                        val value = editable.toString().toFloat()

                        // Values above the maximum are reset to the maximum
                        currentWeight = if (value > 799.9f) {
                            // Typing 850 rewrites the field to 799.9 through setWeightText, so the
                            // watcher does not handle that write.
                            setWeightText(weight_input, "799.9")
                            799.9f
                        } else {
                            value
                        }
                    } catch (numberFormatException: NumberFormatException) {
                        // Input that is not a number yet is ignored
                    }
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
        }.apply { weight_input.addTextChangedListener(this) }

        analyticsInteractor.trackScreen(AnalyticsScreen.INTAKE_WEIGHT)
    }

    override fun onLoadData() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before userDetails is read below, because the injected fields are lateinit.
        Injector.getFragmentComponent(this).injectWeightIntakeFragment(this)
        setTitle(R.string.intake_weight_title)
        setContentView(View.inflate(context, R.layout.fragment_intake_weight, null))
        weight_kg_chip.setChipText(resources.getString(R.string.weight_unit_metric))
        weight_lbs_chip.setChipText(resources.getString(R.string.weight_unit_imperial))

        // Start from the stored weight. The text is written through setWeightText so no watcher
        // reacts.
        currentWeightUnit = userDetails.weight.unit
        currentWeight = userDetails.weight.value

        if (currentWeightUnit == WeightUnit.LBS) {
            setImperialUnit()
            setWeightText(weight_input, "$currentWeight")
        } else {
            setMetricUnit()
            setWeightText(weight_input, "$currentWeight")
        }

        weight_lbs_chip.setOnClickListener { setImperialUnit() }
        weight_kg_chip.setOnClickListener { setMetricUnit() }

        weight_input.setOnEnterListener { setUpContent() }
    }

    fun setWeightText(view: AppCompatEditText, text: String) {
        isSettingTextProgrammatically = true
        // Replaces the whole content of the existing Editable, from 0 to its length, instead of
        // setting a new text.
        view.editableText.replace(0, view.editableText.length, text)
        isSettingTextProgrammatically = false
    }

    fun setMetricUnit() {
        // Only converts when the unit really changes, so tapping the already selected chip just
        // reapplies the label and styles.
        if (currentWeightUnit == WeightUnit.LBS) {
            currentWeightUnit = WeightUnit.KG
            currentWeight = weightConverter.lbsToKg(currentWeight)
            // setText is not guarded by the flag, so an attached watcher re-parses the converted
            // value back into currentWeight.
            weight_input.setText("$currentWeight")
            weight_input.selectAll()
        }
        weight_unit_label.text = resources.getString(R.string.weight_unit_metric)
        weight_lbs_chip.applyInitialStyle()
        weight_kg_chip.applySelectedStyle()
    }

    fun setImperialUnit() {
        // Mirrors setMetricUnit: converts and rewrites the value only when switching away from KG.
        if (currentWeightUnit == WeightUnit.KG) {
            currentWeightUnit = WeightUnit.LBS
            currentWeight = weightConverter.kgToLbs(currentWeight)
            weight_input.setText("$currentWeight")
            weight_input.selectAll()
        }
        weight_unit_label.text = resources.getString(R.string.weight_unit_imperial)
        weight_lbs_chip.applySelectedStyle()
        weight_kg_chip.applyInitialStyle()
    }

    companion object {
        const val defaultCode = 0
    }
}
