package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.ui.activity.extensions.flattenDiaryDayItems
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * Moving items are fetched before removal from diaryItems and the view, so the same list drives
 * every later step.
 */
internal suspend fun TrainingDetailsPresenter.onModifyModeMove(timestamp: Timestamp)  {
    val movingItems = activityDiaryDaySelectInteractor.getMovingItems(
        timestamp,
        view.getSelectionBounds().first,
        view.getSelectionBounds().second
    )

    trackEvent(AnalyticsEvent.ACTION_ACTIVITY_MOVE)
    diaryItems.removeAll(movingItems)

    val movedSessions = movingItems.flattenDiaryDayItems()
    val movedCount = movedSessions.size
    // Counts flattened sessions rather than top-level items, so a grouped item adds each of its
    // activities. movedCount is passed twice: once to pick the plural form and once as the format
    // argument.
    val confirmationMessage = confirmationTextFactory.resourceRetriever.getQuantityString(
        R.plurals.confirmation_moved_activities,
        movedCount,
        movedCount,
        confirmationTextFactory.getDateText(timestamp)
    )
    showMessage(confirmationMessage)
    view.removeActivities(movingItems)

    isModified = true
    loadTrainingDetails(100L)

    if (isInModifyMode()) {
        exitModifyMode()
        view.hideModifyControls()
    }

    refreshOptionsMenu()

    val date = timestamp.toDate()
    val movedSessionIds = movedSessions.map { it.activityId }

    // Uses the flattened session ids, so activities inside grouped items are included.
    updateTrainingSessionAfterMove(date, movedSessionIds)
    refreshDiaryDay()
}
