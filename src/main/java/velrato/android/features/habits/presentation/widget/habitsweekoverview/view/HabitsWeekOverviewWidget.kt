/*
 * Shows up to three habit-week progress cards inside a card that opens the habit overview when
 * tapped. Construction inflates the layout, injects the presenter and registers the widget as its
 * view. loadHabits then either hides the whole widget when habits are off for the club, or fetches
 * this week's enabled habits in the presenter's scope. It then switches between the enabled and
 * disabled containers.
 */
package velrato.android.features.habits.presentation.widget.habitsweekoverview.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.circularprogressbar.CircularProgressBar
import velrato.android.features.habits.domain.model.habit.HabitWeek
import velrato.android.features.habits.injection.component.HabitViewComponent
import velrato.android.features.habits.presentation.widget.habitsweekoverview.presenter.HabitsWeekOverviewWidgetPresenter
import velrato.android.features.habits.presentation.widget.habitweekprogress.HabitWeekProgressWidget
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.coroutines.launch

class HabitsWeekOverviewWidget(
    context: Context,
    attrs: AttributeSet
) : RelativeLayout(context, attrs), HabitsWeekOverviewWidgetPresenter.View {

    @Inject
    lateinit var presenter: HabitsWeekOverviewWidgetPresenter

    companion object {
        /**
         * Adding 100 to this gives the animation target of 100.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * One-shot flag: the next showHabits call animates the bars and clears it, so later loads do
     * not animate again.
     */
    var shouldAnimateProgress = false

    init {
        // Must come first because the click listener and every findViewById below need the
        // inflated children.
        View.inflate(context, R.layout.widget_habits_week_overview, this)
        (CommonInjector.factory.createForView(HabitViewComponent::class, this) as HabitViewComponent)
            .injectHabitsWeekOverviewWidget(this)

        findViewById<CardView>(R.id.card).setOnClickListener {
            presenter.navigatorHabits.navigateToHabitOverviewActivity()
        }

        // Required before loadHabits, which calls back through presenter.view rather than this.
        // Reading the lateinit earlier would throw.
        presenter.view = this
    }

    /**
     * Fixed slot order. List entries map onto these slots by index, and entries past the third are
     * never shown.
     */
    private fun getAllWeekHabitsViews(): List<HabitWeekProgressWidget> {
        return listOf(
            findViewById<HabitWeekProgressWidget>(R.id.habit_progress_1),
            findViewById<HabitWeekProgressWidget>(R.id.habit_progress_2),
            findViewById<HabitWeekProgressWidget>(R.id.habit_progress_3)
        )
    }

    override fun hideEnabledHabits() {
        findViewById<ConstraintLayout>(R.id.enabled_habits_container).gone()
    }

    override fun showEnabledHabits() {
        findViewById<ConstraintLayout>(R.id.enabled_habits_container).visible()
    }

    override fun hideDisabledHabits() {
        findViewById<ConstraintLayout>(R.id.disabled_habits_container).gone()
    }

    override fun showDisabledHabits() {
        findViewById<ConstraintLayout>(R.id.disabled_habits_container).visible()
    }

    override fun showHabits(habitWeeks: List<HabitWeek>) {
        // For example, with two habit weeks, slots 0 and 1 get data and slot 2 is hidden.
        for ((index, view) in getAllWeekHabitsViews().withIndex()) {
            if (index < habitWeeks.size) {
                view.visible()
                view.setData(habitWeeks[index])
            } else {
                view.gone()
            }
        }
        if (shouldAnimateProgress) {
            shouldAnimateProgress = false
            // Covers all three slots. Indexes 0, 1 and 2 get delays of 400, 800 and 1200.
            for ((index, view) in getAllWeekHabitsViews().withIndex()) {
                val progressBar = view.findViewById<CircularProgressBar>(R.id.habit_progress)
                // Each bar starts its animation a bit later than the previous one
                progressBar.setProgress(
                    DEFAULT_VALUE.toFloat() + 100,
                    delayDuration = (index.toLong() + 1) * 400
                )
            }
        }
    }

    override fun hideContent() {
        this.gone()
    }

    override fun showContent() {
        this.visible()
    }

    fun loadHabits() {
        // When habits are disabled, nothing is fetched and the widget is gone.
        if (presenter.clubFeatures.isHabitsEnabled()) {
            presenter.view.showContent()
            presenter.scope.launch {
                val habitWeeks = presenter.habitWeekInteractor.getEnabledHabitsForWeek(Timestamp.now())
                // Stored before the view is updated, so the presenter holds the same list that is
                // shown.
                presenter.habitWeeks = habitWeeks
                if (habitWeeks.isNotEmpty()) {
                    presenter.view.showEnabledHabits()
                    presenter.view.showHabits(habitWeeks)
                    presenter.view.hideDisabledHabits()
                } else {
                    // The empty case never calls showHabits, so the slots keep their earlier data
                    // and shouldAnimateProgress stays set.
                    presenter.view.hideEnabledHabits()
                    presenter.view.showDisabledHabits()
                }
            }
        } else {
            presenter.view.hideContent()
        }
    }
}
