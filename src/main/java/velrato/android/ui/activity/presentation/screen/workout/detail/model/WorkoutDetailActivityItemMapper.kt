/*
 * Turns the current row of a cursor into a WorkoutDetailActivityItem. The Activity comes from
 * ActivityMapper, and display fields come from the ActivityItemMapper getters. Calories are
 * computed from the activity, its type and the row's met value. The cursor must be positioned on a
 * row holding the activity columns as well as the met, day and muscle group key columns. The
 * mapper reads that row and does not move the cursor.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model

import android.database.Cursor
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.ActivityMapper
import velrato.android.activity_core.domain.model.activitydefinition.Type
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.InvalidCursorException
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityItemMapper
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class WorkoutDetailActivityItemMapper @Inject constructor() : ActivityItemMapper(), Mapper.CursorMapper<WorkoutDetailActivityItem> {

    @Inject lateinit var activityMapper: ActivityMapper
    @Inject lateinit var activityCalorieCalculator: ActivityCalorieCalculator

    override fun fromCursor(cursor: Cursor): WorkoutDetailActivityItem {

        val activity = activityMapper.fromCursor(cursor)

        val activityType: Type
        // An unknown type id is rethrown as InvalidCursorException, so callers handle a bad row
        // the same way as other cursor errors.
        try {
            activityType = Type.fromId(getActivityType(cursor))
        } catch (e: Type.UnknownActivityDefinitionType) {
            throw InvalidCursorException(e)
        }

        // Read by the column name met, so the query must select a column with exactly that name.
        val activityMet = CursorHelper.getFloat(cursor, "met")

        val calories = activityCalorieCalculator.calculateCalories(activity, activityType, activityMet)

        val activityId = getActivityId(cursor)
        val activityDefinitionId = getActivityDefinitionId(cursor)
        val thumbnailRemoteId = getThumbnailUrl(cursor)
        val title = getName(cursor)
        val subTitle = getSetsDescription(cursor)
        val equipment = getEquipment(cursor)
        val isPro = isPro(cursor)
        // The day comes from the activity table's day column, so rows can later be grouped under
        // day headers.
        val dayId = CursorHelper.getInt(cursor, ActivityTable.dayId)

        // Key lists come from the columns musc_prim_keys and musc_sec_keys, which the query must
        // provide.
        val primaryMuscleGroupKeys = CursorHelper.getStringList(cursor, "musc_prim_keys")
        val secondaryMuscleGroupKeys = CursorHelper.getStringList(cursor, "musc_sec_keys")

        // Every item gets the same default drawable as its thumbnail fallback.
        return WorkoutDetailActivityItem(
                activityId,
                activityDefinitionId,
                thumbnailRemoteId,
                R.drawable.ic_activity_default,
                title,
                subTitle,
                equipment,
                isPro,
                dayId,
                primaryMuscleGroupKeys,
                secondaryMuscleGroupKeys,
                activityType,
                calories,
                activity
        )
    }

}
