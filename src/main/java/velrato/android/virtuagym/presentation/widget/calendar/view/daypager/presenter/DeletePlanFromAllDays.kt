/*
 * Removes a workout plan instance from every day, together with its activities, through the
 * presenter's interactor. It then calls showDeleteFailedMessage with the item's external activity
 * count.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter

import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryWorkoutItem

suspend fun CalendarDayPagePagePresenter.deletePlanFromAllDays(item: DiaryWorkoutItem) {
    // Delete plan from all days.
    val interactor = deletePlanInstanceInteractor
    interactor.deletePlanInstanceWithActivities(item.planInstanceLocalId, item.planInstanceRemoteId, item.trainingSessionGuid)
    showDeleteFailedMessage(item.amountOfExternalActivities)
}
