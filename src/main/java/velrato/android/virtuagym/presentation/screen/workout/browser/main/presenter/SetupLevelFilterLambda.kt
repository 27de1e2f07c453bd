/*
 * Turns one difficulty into a bottom-sheet filter option when at least one workout has that
 * difficulty. It asks the presenter's filter interactor for a count and the resource retriever for
 * the label.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter

import velrato.android.activity_core.data.workout.WorkoutFilter
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem

class SetupLevelFilterLambda(private val presenter: WorkoutOverviewPresenter) {

    suspend operator fun invoke(difficulty: Difficulty): BottomSheetFilterOptionItem? {
        if (presenter.filterRetrieveInteractor.getWorkoutItemsCountByFilter(WorkoutFilter(difficulties = listOf(difficulty))) > 0) {
            return BottomSheetFilterOptionItem(
                difficulty.id.toLong(),
                presenter.resourceRetriever.getString(difficulty.titleResId)
            )
        }
        // Null lets callers such as the level setup drop difficulties that have no workouts.
        return null
    }

}
