/*
 * Turns one cursor row of the joined activity query into a HabitActivity: the injected
 * ActivityMapper builds the Activity part, and the activitytype, met and day columns added by
 * HabitActivityRepository's query fill in the rest.
 */
package velrato.android.features.habits.domain.model.habitactivity

import android.database.Cursor
import velrato.android.activity_core.domain.model.activity.ActivityMapper
import velrato.android.activity_core.domain.model.activitydefinition.Type
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import javax.inject.Inject

class HabitActivityMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<HabitActivity> {

    @Inject
    lateinit var activityMapper: ActivityMapper

    override fun fromCursor(cursor: Cursor): HabitActivity {
        val activity = activityMapper.fromCursor(cursor)
        val type = Type.fromId(CursorHelper.getInt(cursor, "activitytype"))
        val met = CursorHelper.getFloat(cursor, "met")
        // The !! throws NullPointerException if no day value comes back for the row.
        val day = CursorHelper.getString(cursor, "day")!!

        return HabitActivity(activity, type, met, day)
    }
}
