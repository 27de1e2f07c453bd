/*
 * Shows the weekly habit plan as a content widget with one card each for steps, cardio and
 * strength. initViews injects presenter and clubFeatures, which shouldShow reads to decide whether
 * the widget appears. onVisible inflates the layout, adds the title and a manage action, gives all
 * three cards one click listener and registers itself as the presenter's view. onContentShown then
 * loads today's habits in the presenter's scope and passes them back through that view to
 * showHabits.
 */
package velrato.android.features.habits.presentation.widget.habitplanoverview.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.injection.component.HabitViewComponent
import velrato.android.features.habits.presentation.widget.habitcard.HabitCardWidget
import velrato.android.features.habits.presentation.widget.habitplanoverview.presenter.HabitPlanOverviewWidgetPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.coroutines.launch

class HabitPlanOverviewWidget(context:Context, attrs:AttributeSet) : ContentBaseWidget(context, attrs),
        HabitPlanOverviewWidgetPresenter.View {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var presenter: HabitPlanOverviewWidgetPresenter

    @Inject
    lateinit var clubFeatures: ClubFeatures

    override fun shouldShow(): Boolean {
        return clubFeatures.isHabitsEnabled()
    }

    override fun initViews() {
        (CommonInjector.factory.createForView(HabitViewComponent::class, this) as HabitViewComponent).injectHabitPlanOverviewWidget(this)

    }

    override fun onContentShown() {
        // This needs onVisible to have run first, because the result goes to presenter.view, which
        // is lateinit and set only there, and showHabits looks up cards in the layout inflated
        // there.
        presenter.scope.launch {
            val habits = presenter.habitInteractor.getAllHabitsForDate(Timestamp.now())
            presenter.view.showHabits(habits)
        }
    }

    override fun onVisible() {
        val rootView = View.inflate(context, R.layout.widget_habit_plan_overview, null)
        setContentView(rootView)
        clearContentPadding()

        setTitle(resources.getString(R.string.weekly_goals))
        setTopActionResource(R.string.manage) { presenter.navigator.openHabitSettings() }

        val listener = object : HabitCardWidget.OnHabitClickListener {
            override fun onHabitClick(habit: Habit) {
                presenter.navigator.openHabitSettingsDetail(habit)
            }
        }

        findViewById<HabitCardWidget>(R.id.steps_habit).listener = listener
        findViewById<HabitCardWidget>(R.id.cardio_habit).listener = listener
        findViewById<HabitCardWidget>(R.id.strength_habit).listener = listener

        presenter.view = this

    }

    override fun showHabits(habits: List<Habit>) {
        // Each habit is routed to its card by type; if two habits share a type the later one wins,
        // and a card with no matching habit keeps whatever it showed before.
        habits.forEach {
            when (it.type) {
                HabitType.STEPS -> findViewById<HabitCardWidget>(R.id.steps_habit).setData(it)
                HabitType.CARDIO -> findViewById<HabitCardWidget>(R.id.cardio_habit).setData(it)
                HabitType.STRENGTH -> findViewById<HabitCardWidget>(R.id.strength_habit).setData(it)
            }
        }
    }
}
