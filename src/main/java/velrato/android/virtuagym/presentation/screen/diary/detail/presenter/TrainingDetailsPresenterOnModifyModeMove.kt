/*
 * Moves the current selection to another day: the select interactor returns the moved items, which
 * are removed from the presenter's list and from the view, and a plural confirmation names the
 * session count and the day. It then marks changes, refreshes, clears any selection and updates
 * the training session with the moved activity ids.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.ui.activity.extensions.flattenDiaryDayItems
import velrato.android.virtuagym.pro.sportgooi.R

internal suspend fun TrainingDetailsPresenter.onModifyModeMove(timestamp: Timestamp)  {
    val movingItems = selectInteractor.moveSelectionToDay(
        timestamp,
        view.planInstanceIds.first,
        view.planInstanceIds.second
    )

    trackActionWithEvent(AnalyticsEvent.ACTION_ACTIVITY_MOVE)
    items.removeAll(movingItems)

    val movedSessions = movingItems.flattenDiaryDayItems()
    val movedCount = movedSessions.size
    // movedCount is passed twice, once as the plural quantity and once as a format value, followed
    // by the day label.
    val confirmationMessage = confirmationTextFactory.resourceRetriever.getPluralStringWithArgsAndValues(
        R.plurals.confirmation_moved_activities,
        movedCount,
        movedCount,
        confirmationTextFactory.dayLabel(timestamp)
    )
    showConfirmation(confirmationMessage)
    view.removeItems(movingItems)

    hasChanges = true
    refresh(100L)

    if (hasSelection()) {
        selectInteractor.selector.reset()
        view.hideSelectAll()
    }

    showMenu()

    val date = timestamp.toDate()
    val movedSessionIds = movedSessions.map { it.activityId }

    updateTrainingSessionAfterMove(date, movedSessionIds)
    refreshHeaderState()
}
