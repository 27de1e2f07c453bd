package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.pro.sportgooi.R

suspend fun TrainingDetailsPresenter.duplicateActivities(dateTime: Timestamp) {

    val duplicatedActivities = when {
        (planInstanceId != null) && dateTime.isSameDay(view.getSelectedDate()) -> {
            selectInteractor.duplicate(planInstanceId!!)
        }
        isPlanInstanceSelected() -> {
            selectInteractor.duplicate(
                dateTime,
                view.getPlanInstanceIds().first,
                view.getPlanInstanceIds().second
            )
        }
        else -> {
            // With a plan instance and nothing selected, its activities are duplicated.
            val duplicatePlanInstanceActivities = (planInstanceId != null && selectInteractor.isSelectionEmpty())
            selectInteractor.duplicate(dateTime, duplicatePlanInstanceActivities)
        }
    }

    trackEvent(AnalyticsEvent.ACTION_ACTIVITY_DUPLICATE)

    val confirmationMessage = confirmationTextFactory
        .forAddedActivities(R.plurals.confirmation_copied_activities, duplicatedActivities.size, dateTime)

    showMessage(confirmationMessage)

    isDuplicated = true
    // Clears the plan instance before the selection is reset and items reloaded.
    setPlanInstanceId(0)

    reset()

    reloadItems()
}
