/*
 * Turns one grouped activity query row into a HistoryCardItem, reading the row timestamp and the
 * summed calories under the alias that the repository query defines.
 */
package velrato.android.virtuagym.presentation.widget.card.history.model

import android.database.Cursor
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.widget.card.history.model.HistoryCardRepository.GroupByOptions
import javax.inject.Inject

class HistoryCardMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<HistoryCardItem> {

    /**
     * Set by the repository before each query; it decides how every row of that query is mapped.
     */
    var groupByOptions: GroupByOptions? = null

    override fun fromCursor(cursor: Cursor): HistoryCardItem {
        val timestamp = Timestamp.Factory.fromMillis(CursorHelper.getLong(cursor, ActivityTable.timestamp))
        val calories = CursorHelper.getInt(cursor, "kcal_total_for_day")

        // Week grouping widens the item to the week around the row timestamp; day grouping or null
        // keeps the timestamp and leaves endDay null.
        val widgetItem = when (groupByOptions) {
            GroupByOptions.GROUP_BY_WEEK -> {
                val endOfWeek = timestamp.endOfWeek()
                val startOfWeek = timestamp.startOfWeek()
                HistoryCardItem(startDay = startOfWeek, value = calories, endDay = endOfWeek)
            }
            else -> HistoryCardItem(startDay = timestamp, value = calories, endDay = null)
        }

        return widgetItem
    }
}
