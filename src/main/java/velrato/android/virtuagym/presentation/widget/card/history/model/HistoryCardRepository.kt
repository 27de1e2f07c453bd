/*
 * Loads calorie totals from the activity table since a given day, grouped per local day or per
 * week of year. The option is written into the shared mapper before the query runs, so each row is
 * mapped with the same grouping.
 */
package velrato.android.virtuagym.presentation.widget.card.history.model

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorWith
import javax.inject.Inject

class HistoryCardRepository @Inject constructor() {

    @Inject
    lateinit var mapper: HistoryCardMapper

    @Inject
    lateinit var userDetails: UserDetails

    suspend fun findSince(
        startTime: Timestamp,
        groupByOptions: GroupByOptions
    ): List<HistoryCardItem> {
        mapper.groupByOptions = groupByOptions

        // The range runs from the start of the given day to the end of today, with both ends
        // included below.
        val startEpoch = startTime.startOfDay().timeInMillis
        val endEpoch = Timestamp.Factory.now().endOfDay().timeInMillis

        val periodText: String
        // Week grouping uses strftime '%W', the Monday-based week of year, on the UTC date with no
        // localtime modifier.
        if (groupByOptions == GroupByOptions.GROUP_BY_DAY) {
            // Timestamps are in milliseconds; dividing by 1000 gives the seconds unixepoch
            // expects, and 'localtime' makes DATE use the device's local day.
            periodText = "DATE(a.${ActivityTable.timestamp}/1000, 'unixepoch', 'localtime') AS period"
        } else {
            // group by week
            periodText = "strftime('%W', DATE(a.${ActivityTable.timestamp}/1000, 'unixepoch')) AS period"
        }

        // Sums kcal of done, undeleted activities for the current user within the range, one row
        // per period. The bare timestamp column takes its value from one row of each group, and
        // the mapper uses it to place the period.
        val query = SqlQueryBuilder()
            .selectColumns("SUM(a.${ActivityTable.kcal}) AS kcal_total_for_day", periodText, "a." + ActivityTable.timestamp)
            .from("actinst" + " a ")
            .where("a." + ActivityTable.done)
                .equalTo(1)
            .and("a." + ActivityTable.timestamp)
                .greaterThanOrEqual(startEpoch)
            .and("a." + ActivityTable.timestamp)
                .lessThanOrEqual(endEpoch)
            .and("a." + ActivityTable.deleted)
                .equalTo(0)
            .and("a." + ActivityTable.userId)
                .equalTo(userDetails.userId)
            .groupBy("period")
            .build()

        return executeQuery(query).mapCursorWith(mapper)
    }

    enum class GroupByOptions {
        GROUP_BY_DAY,
        GROUP_BY_WEEK
    }
}
