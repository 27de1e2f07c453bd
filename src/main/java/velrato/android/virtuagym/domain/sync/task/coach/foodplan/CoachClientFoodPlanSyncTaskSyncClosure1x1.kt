/*
 * Coroutine body of the coach client food plan sync. It loads the selected client and, when one
 * with a user id exists, runs the task's shared food plan download for it. It then reports
 * completion through OnSuccessLogTime whether the download ran, was skipped or threw.
 */
package velrato.android.virtuagym.domain.sync.task.coach.foodplan

import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.extensions.awaitSingle
import kotlinx.coroutines.CoroutineScope
import rx.Single
import rx.SingleSubscriber

class CoachClientFoodPlanSyncTaskSyncClosure1x1(
    val task: CoachClientFoodPlanSyncTask,
    val singleSubscriber: SingleSubscriber<in Number>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val coachClient = task.coachClientRepository.findSelectedAsync()
            if (coachClient != null && coachClient.hasUserId()) {
                // The client goes onto the shared download object before Single.create runs it,
                // because fetchFoodPlans reads it.
                task.coachClientDownloadFoodPlans.coachClient = coachClient
                // awaitSingle suspends here until the download Single ends, so completion is
                // reported only after the download.
                Single.create(task.coachClientDownloadFoodPlans).awaitSingle()
            }
        } catch (e: Throwable) {
            // Failures are ignored; the sync is reported as finished either way
        }

        // Completion is reported with a plain OnSuccessLogTime, so this step stores no FOOD_PLAN
        // timestamp itself.
        val successTask = OnSuccessLogTime<Any?>(singleSubscriber, "coach client food plan sync finished")
        successTask.call()
    }
}
