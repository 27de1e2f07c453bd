package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter

import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.goal.Goal

/**
 * This subscriber opens the workout editor once a new workout was created.
 */
class WorkoutOverviewPresenterCreateWorkoutAndGoToEditorSubscriptionClosure(private val presenter: WorkoutOverviewPresenter) : (PlanDefinition) -> Unit {

    override fun invoke(planDefinition: PlanDefinition) {
        // Open the workout editor
        // Like the difficulty below: only a single selected goal is passed on.
        val coochGoal: Goal? = presenter.filter.goals.singleOrNull()
        // Yields null when no difficulty or more than one difficulty is selected, so only a
        // single, unambiguous level is passed on.
        val difficulty = presenter.filter.difficulties.singleOrNull()
        // Throws if the created plan has no local id yet; the editor is opened for the date
        // currently selected in the view.
        presenter.navigator.openWorkoutEditor(planDefinition.localId!!, Timestamp.fromMillis(presenter.view.getSelectedDate()), difficulty, coochGoal, true)
    }
}
