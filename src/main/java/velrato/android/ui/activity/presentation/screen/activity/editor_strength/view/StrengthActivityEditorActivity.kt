/*
 * Edits the sets of a strength activity, with StrengthActivityEditorPresenter doing the work and
 * this activity acting as its view. User input goes to the presenter (setReps, setWeight,
 * selectOrAddSet), and the presenter answers through the show/hide methods here. The inputs and
 * the presenter feed each other, so both sides compare values before writing to keep edits from
 * looping back. The presenter's activityInfo comes from the starting intent and is returned as the
 * result on every finish.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor_strength.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import app.ui.click.ClickHandler
import com.google.android.material.tabs.TabLayout
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.StrengthSet
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.presenter.StrengthActivityEditorPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

/**
 * Edits the sets of a strength activity: a list of sets, one selected, with inputs for the amount
 * (reps or seconds) and the weight of the selected set. The edited activity is returned as the
 * result.
 */
class StrengthActivityEditorActivity : BaseActivity(), StrengthActivityEditorView {

    @Inject
    lateinit var presenter: StrengthActivityEditorPresenter

    /** The user's weight unit, labelled next to the weight input until a set shows its own. */
    @Inject
    lateinit var weightUnit: WeightUnit

    @Inject
    lateinit var softKeyboardController: SoftKeyboardController

    /** Keeps the inputs above the soft keyboard. */
    @Inject
    lateinit var adjustResizeKeyboardHelper: AdjustResizeKeyboardHelper

    /**
     * Each set's index is also its row's child index in setsContainer; the add row follows the
     * last set.
     */
    private var selectedSetIndex = 0
    /**
     * Read only while rows are built, so show/hideWeightColumn take effect at the next showSets.
     */
    private var weightColumnShown = true

    /**
     * These lazy lookups work only after setContentView in onCreate has run.
     */
    private val setsContainer by lazy { findViewById<LinearLayout>(R.id.sets) }
    private val amountInput by lazy { findViewById<EditText>(R.id.set_value_input) }
    private val weightInput by lazy { findViewById<EditText>(R.id.weight_input) }
    private val weightUnitLabel by lazy { findViewById<TextView>(R.id.weight_unit) }
    private val deleteButton by lazy { findViewById<View>(R.id.close_icon) }
    private val setTypeTabs by lazy { findViewById<TabLayout>(R.id.tab_layout) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_strength_activity_editor)
        // Injection must come before the injected helper, label and presenter are used below.
        InjectorActivityUI.getActivityComponent(this).injectStrengthActivityEditorActivity(this)
        adjustResizeKeyboardHelper.attach(this)
        weightUnitLabel.setText(weightUnit.nameResId)
        presenter.mView = this
        // The intent must carry an ActivityInfo under this key, as createIntent provides; without
        // one, this cast throws.
        presenter.activityInfo = intent.getSerializableExtra(EXTRA_ACTIVITY_INFO) as ActivityInfo

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)

        setTypeTabs.addTab(setTypeTabs.newTab().setText(R.string.reps_label))
        setTypeTabs.addTab(setTypeTabs.newTab().setText(R.string.seconds_label))
        // Empty or non-numeric text is ignored, and a value equal to the current set's amount is
        // not sent again, so text set by showAmount doesn't loop back to the presenter.
        amountInput.doAfterTextChanged { text ->
            text?.toString()?.toIntOrNull()?.let { if (it != presenter.getCurrentSet().amount) presenter.setReps(it) }
        }
        weightInput.doAfterTextChanged { text ->
            text?.toString()?.toFloatOrNull()?.let { if (it != presenter.getCurrentSet().weight.value) presenter.setWeight(it) }
        }
        deleteButton.setOnClickListener(ClickHandler(this))
        // Runs last, after the view, the activity info, the tabs and the listeners are all set up.
        presenter.renderActivity()
    }

    override fun finish() {
        softKeyboardController.hideKeyboard(weightInput.windowToken)
        // Every way of leaving, back included, returns RESULT_OK with the edited activity.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_ACTIVITY_INFO, presenter.activityInfo))
        super.finish()
    }

    override fun setTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun showSets(sets: List<StrengthSet>, setType: SetType) {
        setsContainer.removeAllViews()
        sets.forEachIndexed { index, set ->
            val row = TextView(this)
            val weight = if (weightColumnShown) "  " + set.weight.format() else ""
            // For example, the second set with amount 10 becomes the edit_set text with "2", then
            // ": 10", the type's unit and, if shown, the formatted weight.
            row.text = getString(R.string.edit_set, (index + 1).toString()) + ": " + set.amount + setType.unit + weight
            row.isSelected = index == selectedSetIndex
            row.setOnClickListener { presenter.selectOrAddSet(index) }
            setsContainer.addView(row)
        }
        // The last row adds a set.
        val addRow = TextView(this)
        addRow.text = "+"
        // With 3 sets the add row is child 3 and calls selectOrAddSet(3), one past the last set.
        addRow.setOnClickListener { presenter.selectOrAddSet(sets.size) }
        setsContainer.addView(addRow)
    }

    override fun getSelectedSetIndex(): Int = selectedSetIndex

    override fun selectSet(index: Int) {
        selectedSetIndex = index
        for (i in 0 until setsContainer.childCount) {
            // The add row is checked as well, so it is marked selected when the index points past
            // the last set.
            setsContainer.getChildAt(i).isSelected = i == index
        }
    }

    override fun scrollToSelectedSet() {
        // An index with no row is ignored.
        setsContainer.getChildAt(selectedSetIndex)?.requestFocus()
    }

    override fun showSetTypeSelection(index: Int) {
        // Tab 0 is reps and tab 1 is seconds, in the order they are added in onCreate.
        setTypeTabs.getTabAt(index)?.select()
    }

    override fun showRepsInput() {
        amountInput.setHint(R.string.reps_label)
    }

    override fun showSecondsInput() {
        amountInput.setHint(R.string.seconds_label)
    }

    override fun showAmount(amount: Int) {
        // The text is replaced only when it differs, so the watcher is not fired and the cursor
        // stays put while the user types.
        if (amountInput.text.toString() != amount.toString()) amountInput.setText(amount.toString())
    }

    override fun showRepsTooHigh() = toast(R.string.value_too_high)

    override fun showRepsTooLow() = toast(R.string.value_too_low)

    override fun isWeightInputAvailable(): Boolean = true

    override fun showWeightColumn() {
        weightColumnShown = true
    }

    override fun hideWeightColumn() {
        weightColumnShown = false
    }

    override fun showWeightInputs() {
        weightInput.visibility = View.VISIBLE
    }

    override fun hideWeightInputs() {
        weightInput.visibility = View.GONE
    }

    override fun showWeightUnitLabel() {
        weightUnitLabel.visibility = View.VISIBLE
    }

    override fun hideWeightUnitLabel() {
        weightUnitLabel.visibility = View.GONE
    }

    override fun showWeight(weight: Weight) {
        weightUnitLabel.setText(weight.unit.nameResId)
        // Compared as floats, so "12.50" already matches 12.5 and is left as typed.
        if (weightInput.text.toString().toFloatOrNull() != weight.value) weightInput.setText(weight.value.toString())
    }

    override fun showWeightTooHigh() = toast(R.string.value_too_high)

    override fun showWeightTooLow() = toast(R.string.value_too_low)

    override fun showDeleteButton() {
        deleteButton.visibility = View.VISIBLE
    }

    override fun hideDeleteButton() {
        deleteButton.visibility = View.GONE
    }

    private fun toast(message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val EXTRA_ACTIVITY_INFO = "extra_activity_info"

        fun createIntent(context: Context, activityInfo: ActivityInfo): Intent =
            Intent(context, StrengthActivityEditorActivity::class.java).putExtra(EXTRA_ACTIVITY_INFO, activityInfo)
    }
}
