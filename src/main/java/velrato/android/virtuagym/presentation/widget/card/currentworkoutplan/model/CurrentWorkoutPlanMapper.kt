/*
 * Turns one database cursor row into a WorkoutHistoryItem for the current-workout-plan card,
 * reading columns by name and filling in a localized default name when the row has none.
 */
package velrato.android.virtuagym.presentation.widget.card.currentworkoutplan.model

import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryItem
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class CurrentWorkoutPlanMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<WorkoutHistoryItem> {

    /**
     * Field-injected rather than constructor-injected, so it must be populated before fromCursor
     * runs or the fallback name lookup throws.
     */
    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    override fun fromCursor(cursor: Cursor): WorkoutHistoryItem {
        val id = CursorHelper.getLong(cursor, "_id")
        val planInstanceId = CursorHelper.getLong(cursor, "plan_inst_id")
        // Raw millisecond columns become Timestamps; a start_date of 0 later makes the card loader
        // treat the plan as absent.
        val startDate = Timestamp.fromMillis(CursorHelper.getLong(cursor, "start_date"))
        val endDate = Timestamp.fromMillis(CursorHelper.getLong(cursor, "end_date"))
        var name = CursorHelper.getString(cursor, "name")
        val thumbUrl = CursorHelper.getString(cursor, "thumbnail")

        if (name == null || name.isEmpty()) {
            name = resourceRetriever.getString(R.string.workout)
        }

        return WorkoutHistoryItem(id, planInstanceId, startDate, endDate, name, thumbUrl, 0, 0)
    }
}
