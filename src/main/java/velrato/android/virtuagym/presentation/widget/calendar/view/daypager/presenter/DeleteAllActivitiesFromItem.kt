/*
 * Deletes the day page's selected diary item, choosing the route by the item's type. A workout
 * item is removed from that one day through the plan instance interactor. A single-activities item
 * has each activity marked deleted in parallel and its training session cleared. A video workout
 * item has each of its activities saved. Each handled branch ends with showDeleteFailedMessage.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter

import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.common.extensions.awaitSingle
import velrato.android.common.extensions.forEachParallel
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiarySingleActivitiesItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryVideoWorkoutItem
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryWorkoutItem

suspend fun CalendarDayPagePagePresenter.deleteAllActivitiesFromItem() {
    // An item of any other type matches no branch, so nothing is deleted and no message is shown.
    when (val item = selectedItem) {
        is DiaryWorkoutItem -> {
            // Delete the plan instance from the selected day only.
            val interactor = deletePlanInstanceInteractor
            interactor.deletePlanInstanceFromDay(
                dayTimestamp = item.timestamp,
                planInstanceLocalId = item.planInstanceLocalId,
                planInstanceServerId = item.planInstanceRemoteId,
                activityGuid = item.trainingSessionGuid
            )
            showDeleteFailedMessage(item.amountOfExternalActivities)
        }
        is DiarySingleActivitiesItem -> {
            // Flag all single activities as deleted.
            getActivitiesForCurrentItem()?.forEachParallel {
                activityDataMapper.markAsDeletedAsync(it)
            }
            // A null training session guid skips the clearing step but still shows the message.
            item.trainingSessionGuid?.let {
                TrainingSessionInteractor.clearActivitiesByGuid(it)
            }
            showDeleteFailedMessage(item.amountOfExternalActivities)
        }
        is DiaryVideoWorkoutItem -> {
            getActivitiesForCurrentItem()?.forEachParallel {
                // awaitSingle suspends each parallel step until its save completes.
                activityDataMapper.saveActivity(it).awaitSingle()
            }
            showDeleteFailedMessage(totalNumberOfActivitiesInWorkout = 0)
        }
    }
}
