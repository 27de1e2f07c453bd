/*
 * Handles workout list callbacks by selector. Selector 0 receives a tapped WorkoutPreviewListItem
 * and opens its detail for the view's selected date. Any other selector ignores the response and
 * starts workout creation.
 */
package app.workout.listeners

import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem
import velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter.WorkoutOverviewPresenter
import rx.functions.Action1

class WorkoutOverviewCallback(
    private val presenter: WorkoutOverviewPresenter,
    private val selector: Int
) : Action1<Any?> {

    override fun call(response: Any?) {
        when (selector) {
            0 -> {
                // A null or non-item response throws ClassCastException here.
                val item = response as WorkoutPreviewListItem
                val planDefinitionLocalId = item.planDefinitionLocalId
                // Pro-only workouts are gated for non-pro users: they get the become-pro dialog
                // (which the view shows from hideFilters) and the detail never opens.
                if (item.isProOnly &&
                    !presenter.userDetails.isPro
                ) {
                    presenter.view.hideFilters()
                    return
                }

                // getSelectedDate is read as milliseconds and wrapped in a Timestamp, then passed
                // along with the plan's local id.
                presenter.navigator.openWorkoutDetail(planDefinitionLocalId,
                    Timestamp.Factory.fromMillis(presenter.view.getSelectedDate()))
            }
            else -> {
                presenter.onCreateWorkoutClicked()
            }
        }
    }
}
