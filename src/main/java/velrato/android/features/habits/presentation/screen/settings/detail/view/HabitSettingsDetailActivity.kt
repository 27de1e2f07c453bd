/*
 * Shows and edits one habit's settings. onCreate reads the Habit from the launching intent, builds
 * a per-type HabitSettingsDetailItem of limits, units and texts, stores it on the injected
 * presenter, and fills the screen through presenter.view, which is this activity. A picker dialog
 * changes the daily goal, which stays in presenter.dailyGoalOverride until the screen is left.
 * finish compares that value and the selected preferred days with the original habit, then either
 * launches the presenter's on-finish closure in its coroutine scope or closes at once.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.view

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView

import velrato.android.common.data.Language
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.applyNavigationBarInsetPadding
import velrato.android.common.extensions.bindToolbarElevation
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setTextContent
import velrato.android.common.extensions.visible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.ValueFloatDialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.unit.UnitPickerDialog
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.injection.component.HabitActivityComponent
import velrato.android.features.habits.presentation.screen.settings.detail.model.HabitSettingsDetailItem
import velrato.android.features.habits.presentation.screen.settings.detail.presenter.HabitSettingsDetailPresenter
import velrato.android.features.habits.presentation.screen.settings.detail.presenter.HabitSettingsDetailPresenterOnFinishClosure
import velrato.android.virtuagym.pro.sportgooi.R

import java.text.NumberFormat

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_habit_settings_detail.*
import kotlinx.coroutines.launch

class HabitSettingsDetailActivity : BaseActivity(), HabitSettingsDetailPresenter.View {

    @Inject
    lateinit var presenter: HabitSettingsDetailPresenter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_habit_settings_detail)

        // Injection must run before the presenter is touched, because presenter is lateinit and
        // any earlier access throws.
        val habitActivityComponent = CommonInjector.factory
            .createForActivity(HabitActivityComponent::class, this) as HabitActivityComponent
        habitActivityComponent.injectHabitSettingsDetailActivity(this)

        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)

        // The title comes from the habit type's name resource, so the intent extra must already be
        // present at this point.
        toolbar.title = resources.getString(getHabit().type.nameResId)

        scroll_view.bindToolbarElevation(toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        scroll_view.applyNavigationBarInsetPadding()

        // The picker opens at the last picked value, and the fallback to the habit's own goal
        // applies only while the override is null. The listener runs after onCreate, by which time
        // presenter.view and settingsDetailItem are set.
        dialy_goal_holder.setOnClick {
            val dailyGoal = presenter.dailyGoalOverride ?: presenter.settingsDetailItem.habit.dailyGoal
            presenter.view.showDailyGoalMinimum(presenter.settingsDetailItem, dailyGoal)
        }

        // This must come before the presenter.view calls below; those calls all come back to this
        // activity.
        presenter.view = this
        // Fails early when the detail interactor has not been injected
        presenter.habitSettingsDetailInteractor
        val habit = getHabit()
        // Steps range from 1000 to 50000 in steps of 500 and pass an explicit false as the last
        // argument. Cardio (1 to 300) and strength (1 to 99) use a single-unit Increment and the
        // constructor default for that argument.
        val settingsDetailItem = when (habit.type) {
            HabitType.STEPS -> HabitSettingsDetailItem(
                habit,
                R.string.habit_steps_description_long,
                R.string.habit_steps_world_health_organization_advice,
                1000f,
                50000f,
                Increment.create(500f),
                R.plurals.steps_only_text,
                false
            )
            HabitType.CARDIO -> HabitSettingsDetailItem(
                habit,
                R.string.habit_cardio_description_long,
                R.string.habit_cardio_world_health_organization_advice,
                1f,
                300f,
                Increment.single(),
                R.plurals.duration_minutes_only_text
            )
            HabitType.STRENGTH -> HabitSettingsDetailItem(
                habit,
                R.string.habit_strength_description_long,
                R.string.habit_strength_world_health_organization_advice,
                1f,
                99f,
                Increment.single(),
                R.plurals.sets_only_text
            )
        }
        presenter.settingsDetailItem = settingsDetailItem
        // Seeding the override with the habit's current goal means finish sees no goal change
        // until the picker's OK stores a different value.
        presenter.dailyGoalOverride = settingsDetailItem.habit.dailyGoal

        presenter.view.showDescription(presenter.settingsDetailItem)
        presenter.view.showDailyGoalUnit(presenter.settingsDetailItem)
        val goalItem = presenter.settingsDetailItem
        presenter.view.showDailyGoalMaximum(goalItem, goalItem.habit.dailyGoal)
        presenter.view.showAdvice(presenter.settingsDetailItem)
        val detailItem = presenter.settingsDetailItem
        // When days are editable, the day selector is filled and made visible. Otherwise
        // showLoading hides the label, the selector and the bottom divider, and finish ignores
        // days.
        if (detailItem.preferredDaysEditable) {
            presenter.view.showPreferredDays(detailItem.habit.preferredDays)
            presenter.view.showDailyGoalEditor()
        } else {
            presenter.view.showLoading()
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops the presenter's subscriptions each time the screen leaves the foreground.
        presenter.subscriptions.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back from another screen counts again.
        presenter.firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.HABITS_SETTINGS_DETAIL)
    }

    override fun getHabit(): Habit {
        // Throws if the extra is missing or not a Habit, because the cast is to a non-null type.
        return intent.getSerializableExtra("extra_habit") as Habit
    }

    override fun showDescription(settingsDetailItem: HabitSettingsDetailItem) {
        // Sets the type's icon on the view with id icon; no description text is shown here.
        findViewById<ImageView>(androidx.work.R.id.icon).setImageResource(settingsDetailItem.habit.type.iconResId)
    }

    override fun showDailyGoalUnit(settingsDetailItem: HabitSettingsDetailItem) {
        // Shows the type's long description text.
        description.setTextContent(resources.getString(settingsDetailItem.descriptionResId))
    }

    override fun showDailyGoalMaximum(settingsDetailItem: HabitSettingsDetailItem, dailyGoalValue: Float) {
        // The plural form is chosen from the truncated value, so 1.5f counts as quantity 1. The
        // number itself keeps its fraction and is formatted for the app locale; for example, 2500f
        // becomes 2,500 under an English locale.
        val valueUnitText = resources.getQuantityString(settingsDetailItem.dailyGoalUnitResId, dailyGoalValue.toInt())
        val valueText = NumberFormat.getNumberInstance(Language.getLocale()).format(dailyGoalValue)
        daily_goal_value.text = "$valueText $valueUnitText"
    }

    override fun showDailyGoalEditor() {
        // Makes the preferred-day selector visible.
        preferred_days.visible()
    }

    override fun showDailyGoalMinimum(settingsDetailItem: HabitSettingsDetailItem, dailyGoalValue: Float) {
        // Quantity 2 picks the plural unit form whatever the current value is.
        val unitPredialog = UnitPickerDialog(this)
        val unit = resources.getQuantityString(settingsDetailItem.dailyGoalUnitResId, 2)
        with(unitPredialog) {
            this.unit = unit
            // Bounds are truncated to Int, so fractional limits would be cut down.
            minValue = settingsDetailItem.dailyGoalMinimum.toInt()
            maxValue = settingsDetailItem.dailyGoalMaximum.toInt()
            increment = settingsDetailItem.dailyGoalIncrement
            setValue(dailyGoalValue)
            title = this@HabitSettingsDetailActivity.resources.getString(R.string.habit_set_daily_goal)
            setListener(object : OkCancelDialog.Listener {
                // OK only updates the override and the displayed value, and nothing else happens
                // until finish. The cast expects the dialog passed back to be the ValueFloatDialog
                // picker.
                override fun onOkClicked(dialog: Dialog?) {
                    val pickerDialog = dialog as ValueFloatDialog
                    val newValue = pickerDialog.getValue()
                    val detailPresenter = this@HabitSettingsDetailActivity.presenter
                    detailPresenter.dailyGoalOverride = newValue
                    detailPresenter.view.showDailyGoalMaximum(detailPresenter.settingsDetailItem, newValue)
                    dialog.dismiss()
                }

                override fun onCancelClicked(dialog: Dialog?) {
                    // Cancel leaves the override and the displayed value unchanged.
                    dialog?.dismiss()
                }
            })
            show()
        }
    }

    override fun showLoading() {
        preferred_days_label.gone()
        preferred_days.gone()
        dialy_goal_divide_line_bottom.gone()
    }

    override fun showPreferredDays(days: Set<Habit.Day>) {
        // The selector works on day indices, not on Habit.Day values.
        preferred_days.selectedDays = days.map { it.dayIndex }.toSet()
    }

    override fun getSelectedDayIndices(): Set<Int> {
        return preferred_days.selectedDays
    }

    /**
     * Every call to finish goes through this change check before the screen can close.
     */
    override fun finish() {
        val currentDailyGoal = presenter.dailyGoalOverride ?: presenter.settingsDetailItem.habit.dailyGoal
        // This is an exact float comparison, so any picked value that differs from the stored goal
        // counts as a change.
        val dailyGoalChanged = currentDailyGoal != presenter.settingsDetailItem.habit.dailyGoal
        val selectedDays = presenter.view.getSelectedDayIndices()
        val settingsChanged = if (!dailyGoalChanged) {
            val detailItem = presenter.settingsDetailItem
            if (!detailItem.preferredDaysEditable) {
                false
            } else {
                val originalDays = detailItem.habit.preferredDays.map { it.dayIndex }.toSet()
                // Equal size plus containment means the sets are equal. For example, original {1,
                // 3} and selected {1, 4} have the same size but fail containsAll, so the settings
                // count as changed.
                if (originalDays.size != selectedDays.size) true else !selectedDays.containsAll(originalDays)
            }
        } else {
            true
        }
        if (settingsChanged) {
            // On a change, closing is left to the closure launched in the presenter scope; this
            // branch does not close the screen itself.
            presenter.scope.launch(block = HabitSettingsDetailPresenterOnFinishClosure(presenter))
        } else {
            presenter.view.close()
        }
    }

    override fun close() {
        // Calls super.finish so the overridden finish and its change check are not entered again,
        // then plays the slide-out-to-right transition.
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun showAdvice(settingsDetailItem: HabitSettingsDetailItem) {
        // Shows the habit type's advice text resource.
        habit_world_health_organization_advice.setText(settingsDetailItem.adviceResId)
    }

    companion object
}
