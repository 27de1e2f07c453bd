/*
 * Turns each joined activity cursor row into a WorkoutEditorActivityItem. Display fields are read
 * through the inherited ActivityItemMapper helpers, and the full Activity is read through the
 * injected ActivityMapper.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import android.database.Cursor
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.ActivityMapper
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityItemMapper
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class WorkoutEditorItemMapper @Inject constructor() : ActivityItemMapper(), Mapper.CursorMapper<Any> {

    @Inject
    lateinit internal var activityMapper: ActivityMapper

    override fun fromCursor(cursor: Cursor): Any {
        // The day is read straight from the activity table's day column, so the cursor must
        // already point at a valid row.
        val dayId = CursorHelper.getInt(cursor, ActivityTable.dayId)
        val activityId : Long = getActivityId(cursor)
        val actdefid : Long = getActivityDefinitionId(cursor)
        val thumb : String? = getThumbnailUrl(cursor)
        val name : String? = getName(cursor)
        val sets : String? = getSetsDescription(cursor)
        val place : String? = getEquipment(cursor)
        val pro : Boolean = isPro(cursor)
        val type = getActivityType(cursor)
        // Maps the same row a second time into a complete Activity, which the item later reads for
        // its link flag.
        val activity = activityMapper.fromCursor(cursor)

        // Every row gets the default activity drawable as its thumbnail fallback, whatever its
        // type.
        return WorkoutEditorActivityItem(
                activityId,
                actdefid,
                thumb,
                R.drawable.ic_activity_default,
                name,
                sets,
                place,
                pro,
                dayId,
                type,
                activity
        )
    }

}
