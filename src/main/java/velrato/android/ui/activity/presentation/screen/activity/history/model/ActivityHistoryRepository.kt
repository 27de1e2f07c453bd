/*
 * Loads the done, non-deleted activities of one definition for the current user, up to the end of
 * today and newest first. It builds the SQL with SqlQueryBuilder, joining actinst with activitydef
 * to get the type flags the mapper needs, and maps each row with the injected mapper.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.model

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.executeQuery
import velrato.android.common.extensions.mapCursorWith

import javax.inject.Inject

class ActivityHistoryRepository @Inject constructor() {

    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var activityHistoryItemMapper: ActivityHistoryItemMapper

    /**
     * Prefixes a column with the activitydef alias so that names present in both tables stay
     * unambiguous.
     */
    fun definitionColumn(column: String) = "activitydef.$column"

    fun activityColumn(column: String) = "actinst.$column"

    suspend fun getItems(activityDefId: Long): List<ActivityHistoryItem> {
        // The end of the current day, so activities later today are included but future-dated ones
        // are not.
        val maxTimestamp = Timestamp.now().endOfDay().timeInMillis
        val query = SqlQueryBuilder().apply {
            selectColumns(
                activityColumn("*"),
                definitionColumn("activitytype"),
                definitionColumn("usesweights"),
                definitionColumn("hasdistance"))
            from("actinst") // Join with the activity definition table to find out the type of activity instance
            // A left join keeps activities that have no matching definition row, and their
            // definition columns then come back as SQL null.
            leftJoin("activitydef")
            on(String.format("%s.%s = %s.%s",
                "actinst", ActivityTable.actdefId, "activitydef",
                "actdefid"))
            where(activityColumn(ActivityTable.actdefId))
                .equalTo(activityDefId)
                .and(activityColumn(ActivityTable.userId))
                .equalTo(userDetails.userId)
                .and(activityColumn(ActivityTable.deleted))
                .equalTo(0)
                .and(activityColumn(ActivityTable.done))
                .equalTo(1)
                .and(activityColumn(ActivityTable.timestamp))
                .lessThanOrEqual(maxTimestamp)
                .orderBy(ActivityTable.timestamp + " DESC")
        }.build()
        // The descending timestamp order set above is the order callers receive.
        return query.executeQuery().mapCursorWith(activityHistoryItemMapper)
    }
}
