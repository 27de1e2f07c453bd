/*
 * Copies the presenter's current activities onto each chosen future plan day, then shows a
 * confirmation. The activity ids are gathered synchronously, and the copying runs in a coroutine
 * on the presenter's scope. The view's plan-instance id pair is read inside that coroutine.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.forEachParallel
import kotlinx.coroutines.launch

class AlsoAddToFutureSubscription(private val presenter: TrainingDetailsPresenter) :
    (List<Timestamp>) -> Unit {

    override fun invoke(planDays: List<Timestamp>) {

        // The ids are snapshotted before launch. Each activity must have a non-null localId, or
        // `!!` throws here.
        val activityLocalIds = mutableListOf<Long>()

        for (activity in presenter.activities) {
            activityLocalIds.add(activity.localId!!)
        }

        // launch async
        presenter.scope.launch {

            // The pair's first and second values are passed unchanged as the last two arguments of
            // every copy call.
            val planInstanceIds = presenter.view.planInstanceIds

            planDays.forEachParallel { date ->
                presenter.copyActivitiesInteractor.copyPlanInstanceActivitiesToDate(
                    activityLocalIds,
                    date,
                    planInstanceIds.first,
                    planInstanceIds.second
                )
            }

            // The count is the number of activities, not days; 3 activities copied to 2 days
            // reports 3.
            val confirmationMessage = presenter.confirmationTextFactory
                .addedToFuturePlanDaysText(activityLocalIds.size)

            presenter.view.showConfirmation(confirmationMessage)
        }

    }
}
