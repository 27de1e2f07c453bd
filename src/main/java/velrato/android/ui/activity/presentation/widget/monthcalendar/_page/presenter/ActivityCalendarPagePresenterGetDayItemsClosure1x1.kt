/*
 * Loads one month of activity entries for the page's selected date and passes them to the view. It
 * computes the first and last millisecond of the month, then builds a query that joins actinst and
 * activitydef for the current user within that range. The query keeps only non-deleted rows and
 * applies a steps rule, and the repository runs it. The result is stored in presenter.items before
 * showItems is called, so the presenter's state matches what is shown.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page.presenter

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.db.SqlQueryBuilder

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the activities of the month of the selected date and shows them as day items.
 */
class ActivityCalendarPagePresenterGetDayItemsClosure1x1(
        private val presenter: ActivityCalendarPagePresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val selectedDate = presenter.view.getSelectedDate()
        val dayItemRepository = presenter.dayItemRepository
        val monthStart = selectedDate.startOfMonth()
        val monthEnd = selectedDate.endOfMonth()
        System.currentTimeMillis()
        // For a date in mid-month, the range runs from the first day at start of day to the last
        // day at end of day, and both bounds are inclusive.
        val startTimeMs = monthStart.startOfDay().timeInMillis
        val endTimeMs = monthEnd.endOfDay().timeInMillis

        val joinCondition = "actinst." + ActivityTable.actdefId + "=activitydef.actdefid"

        val builder = SqlQueryBuilder()
        builder.selectColumns(ActivityTable.timestamp, ActivityTable.done, ActivityTable.eventId)
        builder.from("actinst", "activitydef")
        builder.where(joinCondition)
        builder.and(ActivityTable.userId)
        builder.equalTo(dayItemRepository.userDetails.userId)
        builder.and(ActivityTable.timestamp)
        builder.greaterThanOrEqual(startTimeMs)
        builder.and(ActivityTable.timestamp)
        builder.lessThanOrEqual(endTimeMs)
        // Activities of definitions 161 and 517 only count when their steps column is empty or 0
        val stepsCondition = "(" + ActivityTable.steps + " IS NULL OR " + ActivityTable.steps + " = 0)"
        val activityDefinitionId = "actinst." + ActivityTable.actdefId
        // For example, definition 161 with steps 5 is excluded, while any other definition passes
        // whatever its steps value.
        builder.and("(" + stepsCondition + " OR (" + activityDefinitionId + " != 161" +
                " AND " + activityDefinitionId + " != 517" + "))")
        builder.and("actinst." + ActivityTable.deleted)
        builder.equalTo(0)
        builder.orderBy(ActivityTable.timestamp + " ASC")
        presenter.items = dayItemRepository.queryDayItems(builder.build())

        presenter.view.showItems(presenter.items)
    }
}
