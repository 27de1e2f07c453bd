/*
 * Turns one row of the joined history query into an ActivityHistoryItem by reading the shared
 * columns first, then choosing cardio or strength fields by the activitytype column that comes
 * from the definition table. The units and the duration formatter are injected fields and must be
 * set before fromCursor runs. Strength reps and weights arrive as byte blobs that are unpacked
 * into arrays. A missing weight blob is replaced by zeros sized to the longer set list.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.model

import android.database.Cursor
import android.provider.BaseColumns

import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activitydefinition.Type
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Velocity
import velrato.android.common.data.unit.VelocityUnit
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.util.BitFiddling
import velrato.android.common.extensions.repeatTimes

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.max

class ActivityHistoryItemMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<ActivityHistoryItem> {

    /**
     * These are lateinit, so calling fromCursor before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var velocityUnit: VelocityUnit
    @Inject lateinit var distanceUnit: DistanceUnit
    @Inject lateinit var durationFormatter: DurationFormatter

    override fun fromCursor(cursor: Cursor): ActivityHistoryItem {
        val activityLocalId = CursorHelper.getLong(cursor, BaseColumns._ID)
        // Kept as raw milliseconds and turned into a Timestamp only when the item is built at the
        // end.
        val timestamp = CursorHelper.getLong(cursor, ActivityTable.timestamp)
        val note = CursorHelper.getString(cursor, ActivityTable.personalNote)

        // Depending on type of activity, we need to gather different type specific data
        val activityType = Type.fromId(CursorHelper.getInt(cursor, "activitytype"))
        // The when is used as an expression, so adding a Type value needs a new branch here.
        val typeData = when (activityType) {
            Type.CARDIO -> {
                // The column stores seconds, and the Duration records that unit explicitly.
                val duration = Duration(CursorHelper.getLong(cursor, ActivityTable.duration), TimeUnit.SECONDS)
                // The raw speed and distance floats are paired with the injected units, with no
                // conversion done here.
                val speed = Velocity(CursorHelper.getFloat(cursor, ActivityTable.speed), velocityUnit)
                val distance = Distance(CursorHelper.getFloat(cursor, ActivityTable.distance), distanceUnit)
                // hasdistance and usesweights are columns of the definition table, reachable only
                // through the repository's join.
                val hasDistance = CursorHelper.getBoolean(cursor, "hasdistance")
                val calories = CursorHelper.getInt(cursor, ActivityTable.kcal)
                // The display text is formatted once here, so the list does not reformat the
                // duration for every bind.
                val durationText = durationFormatter.format(duration, DurationFormatter.DurationFormat.TECHNICAL)

                ActivityHistoryItem.CardioTypeData(duration, durationText, distance, hasDistance, speed, calories)
            }
            Type.STRENGTH -> {
                val setType = SetType.fromId(CursorHelper.getInt(cursor, ActivityTable.setType))
                // Reps and weights are packed blobs unpacked by BitFiddling, while seconds are
                // read directly as an int array.
                val repsInSets = BitFiddling.bytesToInts(CursorHelper.getBlob(cursor, ActivityTable.reps))
                val secondsInSets = CursorHelper.getIntArray(cursor, ActivityTable.secondsInSets)
                var weights = BitFiddling.bytesToFloats(CursorHelper.getBlob(cursor, ActivityTable.weights))
                val usesWeights = CursorHelper.getBoolean(cursor, "usesweights")

                if (weights.isEmpty()) {
                    // Without stored weights, every set gets a weight of zero
                    val setCount = max(repsInSets.size, secondsInSets.size)
                    val emptyWeights = FloatArray(setCount)
                    setCount.repeatTimes { emptyWeights[it] = 0.0f }
                    weights = emptyWeights
                }

                ActivityHistoryItem.StrengthTypeData(setType, repsInSets, secondsInSets, weights, usesWeights)
            }
        }

        return ActivityHistoryItem(activityLocalId, Timestamp.fromMillis(timestamp), note, typeData)
    }
}
