/*
 * Duplicates activities to the given date, choosing the source ids by selection state. It then
 * tracks the duplicate event and shows a plural confirmation. Finally it clears the selection and
 * reloads.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.pro.sportgooi.R

suspend fun TrainingDetailsPresenter.duplicateActivities(dateTime: Timestamp) {

    val duplicatedActivities = when {
        // A selected plan instance copies the selected ids with the view's plan-instance id pair.
        isPlanInstanceSelected() -> {
            copyActivitiesInteractor.copyPlanInstanceActivitiesToDate(
                selectInteractor.getSelectedIds(),
                dateTime,
                view.planInstanceIds.first,
                view.planInstanceIds.second
            )
        }
        else -> {
            // With a planInstanceId but an empty selection, every diary item's activityId is
            // copied; otherwise only the selected ids are.
            val duplicatePlanInstanceActivities = (planInstanceId != null && selectInteractor.isSelectionEmpty())
            copyActivitiesInteractor.copyActivitiesToDate(if (duplicatePlanInstanceActivities) listOfDiaryItems().map { it.activityId } else selectInteractor.getSelectedIds(), dateTime, false)
        }
    }

    trackActionWithEvent(AnalyticsEvent.ACTION_ACTIVITY_DUPLICATE)

    // The result size is passed twice, once to pick the plural form and once as a format argument,
    // followed by the day label.
    val confirmationMessage = confirmationTextFactory
        .resourceRetriever.getPluralStringWithArgsAndValues(R.plurals.confirmation_copied_activities, duplicatedActivities.size, duplicatedActivities.size, confirmationTextFactory.dayLabel(dateTime))

    showConfirmation(confirmationMessage)

    // The change flag and the cleared selection are set before refresh and loadItems run.
    hasChanges = true
    selectInteractor.selector.clearSelection()

    refresh()

    loadItems()
}
