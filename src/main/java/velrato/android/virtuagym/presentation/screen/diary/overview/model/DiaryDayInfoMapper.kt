/*
 * Turns the current row of a diary-day cursor into a DiaryDayActivityGroup, reading each value by
 * column name through CursorHelper. Absent text gets defaults: the plan name falls back to a
 * string resource, the plan thumb and description fall back to empty strings, and day names fall
 * back to an empty list. Thumbnail lists are chosen per row from paired female and male columns
 * according to the injected user's avatar type. For that reason, both injected fields must be set
 * before fromCursor runs.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import android.database.Cursor
import com.bluelinelabs.logansquare.LoganSquare
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.avatartype.AvatarType
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class DiaryDayInfoMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<DiaryDayActivityGroup> {

    /**
     * Both fields are lateinit field injections, so using the mapper before injection throws
     * UninitializedPropertyAccessException on first access.
     */
    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var userDetails: UserDetails

    override fun fromCursor(cursor: Cursor): DiaryDayActivityGroup {
        // Only the first entry that splitCommaSeparated yields for external_activity_origins is
        // kept. An empty training session guid becomes null. trainingSessionIsCompleted is true
        // whenever getLongOrNull returns a value for timestamp_completed.
        return DiaryDayActivityGroup(
            timestamp = cursor.getTimestamp(ActivityTable.timestamp),
            amountOfSingleActivities = cursor.getInt("amount_of_single_activities"),
            singleActivitiesThumbs = cursor.getActivityThumbs(
                "single_activities_female_thumbs",
                "single_activities_male_thumbs"
            ),
            singleActivityName = CursorHelper.getString(cursor, "activity_name"),
            amountOfActivitiesInPlan = cursor.getInt("amount_of_activities_in_plan"),
            amountOfDoneActivities = cursor.getInt("amount_of_done_activities"),
            amountOfExternalActivities = cursor.getInt("amount_of_external_activities"),
            externalActivitiesThumbs = cursor.getActivityThumbs(
                "external_activities_female_thumbs",
                "external_activities_male_thumbs"
            ),
            externalActivityName = CursorHelper.getString(cursor, "external_activity_name"),
            externalActivityOrigin = splitCommaSeparated(CursorHelper.getString(cursor, "external_activity_origins"))?.firstOrNull(),
            zallaFenGoSteps = cursor.getSteps("neo_health_go_steps"),
            zallaFenOneSteps = cursor.getSteps("neo_health_one_steps"),
            googleFitSteps = cursor.getSteps("google_fit_steps"),
            appleHealthSteps = cursor.getSteps("apple_health_kit_steps"),
            planInstanceLocalId = CursorHelper.getLong(cursor, "local_plan_instance_id"),
            planInstanceRemoteId = CursorHelper.getLong(cursor, "remote_plan_instance_id"),
            planName = CursorHelper.getString(cursor, "plan_name") ?: resourceRetriever.getString(R.string.workout),
            planThumbId = CursorHelper.getString(cursor, "plan_thumb") ?: "",
            dayNames = CursorHelper.getString(cursor, "day_names")
                ?.let {
                    // A day_names value that fails to parse as a JSON list is caught and turned
                    // into an empty list, so one malformed row does not abort the mapping.
                    try {
                        LoganSquare.parseList(it, String::class.java)
                    } catch (e: Exception) {
                        null
                    }
                }
                ?: emptyList(),
            planDescription = CursorHelper.getString(cursor, "plan_description")?: "",
            planDayId = CursorHelper.getInt(cursor, "day_id"),
            vodVideoWorkoutInstanceIds = cursor.getIdList("vod_video_workout_instance_ids"),
            clubVideoWorkoutInstanceIds = cursor.getIdList("club_video_workout_instance_ids"),
            amountOfDoneVideoWorkouts = cursor.getInt("amount_of_done_video_workouts"),
            trainingSessionGuid = CursorHelper.getString(cursor, "training_session_guid").takeIf { !it.isNullOrEmpty() },
            trainingSessionIsCompleted = CursorHelper.getLongOrNull(cursor, "timestamp_completed") != null
        )
    }

    /**
     * Each column is split into a list, and a null column gives an empty list. The choice of which
     * list to return depends on whether the two lists have equal lengths.
     */
    private fun Cursor.getActivityThumbs(femaleColumn: String, maleColumn: String): List<String> {
        val femaleActivitiesIconIds = splitCommaSeparated(CursorHelper.getString(this, femaleColumn))?.toList().orEmpty()
        val maleActivitiesIconIds = splitCommaSeparated(CursorHelper.getString(this, maleColumn))?.toList().orEmpty()

        val isAvatarTypeFemale = userDetails.avatarType == AvatarType.FEMALE

        // Prefers the thumb matching the user's avatar type, falling back to the one that is available
        val getAvatarBasedThumb = { femaleThumb: String, maleThumb: String ->
            if (femaleThumb.isEmpty() || (!isAvatarTypeFemale && maleThumb.isNotEmpty())) {
                maleThumb
            } else {
                femaleThumb
            }
        }

        // Equal lengths pick per position. For a female avatar, female [a, empty entry] with male
        // [x, y] gives [a, y], because an empty female entry falls back to the male one. With
        // unequal lengths the whole male list goes to a non-female avatar that has male entries,
        // and otherwise the female list is returned, so female [] with male [x] gives [] for a
        // female avatar.
        return when {
            maleActivitiesIconIds.size == femaleActivitiesIconIds.size -> {
                maleActivitiesIconIds.mapIndexed { i, _ ->
                    getAvatarBasedThumb(femaleActivitiesIconIds[i], maleActivitiesIconIds[i])
                }
            }
            !isAvatarTypeFemale && maleActivitiesIconIds.isNotEmpty() -> {
                maleActivitiesIconIds
            }
            else -> {
                femaleActivitiesIconIds
            }
        }
    }

    private fun Cursor.getInt(column: String): Int {
        return CursorHelper.getInt(this, column)
    }

    /**
     * Splits on commas and parses each piece as a Long. A null column gives an empty list. An
     * empty or non-numeric piece throws NumberFormatException, which fromCursor does not catch.
     */
    private fun Cursor.getIdList(column: String): List<Long> {
        return CursorHelper.getString(this, column)
            ?.split(",")?.map { it.toLong() }
            .orEmpty()
    }

    private fun Cursor.getSteps(column: String): Int {
        return CursorHelper.getInt(this, column)
    }

    /**
     * Builds the Timestamp from the stored millis and applies startOfDay before returning, so the
     * group's timestamp and equality on it are not tied to the exact stored time.
     */
    fun Cursor.getTimestamp(columnName: String): Timestamp {
        return CursorHelper.getLong(this, columnName)
            .let { Timestamp.fromMillis(it) }
            .startOfDay()
    }
}
