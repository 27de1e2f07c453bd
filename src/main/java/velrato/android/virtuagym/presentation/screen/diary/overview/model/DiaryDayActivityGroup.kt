/*
 * Holds the aggregated figures for one diary day and derives from them the totals and day states
 * that the overview reads. The figures are counts of single, plan, external and video-workout
 * items, done counts, per-source step totals, plan details and training-session state. All
 * constructor properties are read-only. The getters and predicates recompute from them on each
 * access, except amountOfVideoWorkouts, which is computed once at construction. equals, hashCode
 * and toString are written out by hand over every constructor property in declaration order,
 * giving value semantics without data-class copy or component functions.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import velrato.android.common.data.unit.Timestamp

/**
 * Counts are taken as given, with no check that done counts stay within totals. Example: a day
 * before today with 3 plan activities, 1 video workout, 2 done activities and 1 done video workout
 * gives totalCount 4 and doneCount 3, so isMissed is true unless trainingSessionIsCompleted. With
 * no items, no external activities and no steps, the same day is a rest day instead.
 */
class DiaryDayActivityGroup(
    val timestamp: Timestamp,

    val amountOfSingleActivities: Int,
    val singleActivitiesThumbs: List<String>,
    val singleActivityName: String?,

    val amountOfActivitiesInPlan: Int,
    val amountOfDoneActivities: Int,

    val amountOfExternalActivities: Int,
    val externalActivitiesThumbs: List<String>,
    val externalActivityName: String?,
    val externalActivityOrigin: String?,

    val zallaFenGoSteps: Int,
    val zallaFenOneSteps: Int,
    val googleFitSteps: Int,
    val appleHealthSteps: Int,

    val planInstanceLocalId: Long,
    val planInstanceRemoteId: Long,
    val planName: String,
    val planThumbId: String,
    val dayNames: List<String>,
    val planDescription: String,
    val planDayId: Int,

    val vodVideoWorkoutInstanceIds: List<Long>,
    val clubVideoWorkoutInstanceIds: List<Long>,
    val amountOfDoneVideoWorkouts: Int,

    val trainingSessionGuid: String?,

    val trainingSessionIsCompleted: Boolean
) {

    /**
     * Evaluated once from the two id lists' sizes, e.g. 2 vod ids and 1 club id give 3; totalCount
     * and totalPlanned both add it in.
     */
    val amountOfVideoWorkouts = vodVideoWorkoutInstanceIds.size + clubVideoWorkoutInstanceIds.size
    fun hasSingleActivities() = amountOfSingleActivities > 0
    /**
     * True when any one of the four step counters is positive; zero or negative counts in all four
     * mean no steps, which isRestDay relies on.
     */
    fun hasSteps() = zallaFenGoSteps > 0 || zallaFenOneSteps > 0 || googleFitSteps > 0 || appleHealthSteps > 0
    fun hasVideoWorkouts() = vodVideoWorkoutInstanceIds.isNotEmpty() || clubVideoWorkoutInstanceIds.isNotEmpty()
    /**
     * Either id being positive counts as having a plan instance; with both at zero or below,
     * isGoalBased is false for every day.
     */
    fun hasPlanInstance() = planInstanceLocalId > 0 || planInstanceRemoteId > 0

    /** Everything to do on the day: single and plan activities plus video workouts. */
    val totalCount: Int
        get() = amountOfSingleActivities + amountOfActivitiesInPlan + amountOfVideoWorkouts

    /** Done activities plus done video workouts. */
    val doneCount: Int
        get() = amountOfDoneActivities + amountOfDoneVideoWorkouts

    /** The plan's activities on the day. */
    val plannedCount: Int
        get() = amountOfActivitiesInPlan

    /** Items scheduled ahead of the day: plan activities and video workouts. */
    val totalPlanned: Int
        get() = amountOfActivitiesInPlan + amountOfVideoWorkouts

    /** A plan day's goal is to finish every activity of the plan on that day. */
    val goalCount: Int
        get() = amountOfActivitiesInPlan

    /** Nothing to do and nothing tracked on the day. */
    fun isRestDay() = totalCount == 0 && amountOfExternalActivities == 0 && !hasSteps()

    /** A day after today that already holds items: nothing on it is due yet. */
    fun isPlanned() = timestamp.isAfterToday && totalCount > 0

    /** A day before today left with items not done, unless its training session was completed. */
    fun isMissed() = timestamp.isBeforeToday() && doneCount < totalCount && !trainingSessionIsCompleted

    /** Today's or an earlier plan day, measured against the plan's activities. */
    fun isGoalBased() = hasPlanInstance() && !timestamp.isAfterToday

    fun isPositive(value: Int): Boolean {
        return value > 0
    }

    /**
     * Identity short-circuits first, then every constructor property is compared. The list
     * properties compare by content through List.equals, so groups mapped from equal rows are
     * equal even when their lists are distinct instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiaryDayActivityGroup) return false

        if (timestamp != other.timestamp) return false
        if (amountOfSingleActivities != other.amountOfSingleActivities) return false
        if (singleActivitiesThumbs != other.singleActivitiesThumbs) return false
        if (singleActivityName != other.singleActivityName) return false
        if (amountOfActivitiesInPlan != other.amountOfActivitiesInPlan) return false
        if (amountOfDoneActivities != other.amountOfDoneActivities) return false
        if (amountOfExternalActivities != other.amountOfExternalActivities) return false
        if (externalActivitiesThumbs != other.externalActivitiesThumbs) return false
        if (externalActivityName != other.externalActivityName) return false
        if (externalActivityOrigin != other.externalActivityOrigin) return false
        if (zallaFenGoSteps != other.zallaFenGoSteps) return false
        if (zallaFenOneSteps != other.zallaFenOneSteps) return false
        if (googleFitSteps != other.googleFitSteps) return false
        if (appleHealthSteps != other.appleHealthSteps) return false
        if (planInstanceLocalId != other.planInstanceLocalId) return false
        if (planInstanceRemoteId != other.planInstanceRemoteId) return false
        if (planName != other.planName) return false
        if (planThumbId != other.planThumbId) return false
        if (dayNames != other.dayNames) return false
        if (planDescription != other.planDescription) return false
        if (planDayId != other.planDayId) return false
        if (vodVideoWorkoutInstanceIds != other.vodVideoWorkoutInstanceIds) return false
        if (clubVideoWorkoutInstanceIds != other.clubVideoWorkoutInstanceIds) return false
        if (amountOfDoneVideoWorkouts != other.amountOfDoneVideoWorkouts) return false
        if (trainingSessionGuid != other.trainingSessionGuid) return false
        if (trainingSessionIsCompleted != other.trainingSessionIsCompleted) return false

        return true
    }

    /**
     * Folds each property into the running result with multiplier 31, in the same order equals
     * checks them, so equal groups hash equally. Null strings contribute 0, and the boolean adds 1
     * or 0.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + amountOfSingleActivities
        result = 31 * result + singleActivitiesThumbs.hashCode()
        result = 31 * result + (singleActivityName?.hashCode() ?: 0)
        result = 31 * result + amountOfActivitiesInPlan
        result = 31 * result + amountOfDoneActivities
        result = 31 * result + amountOfExternalActivities
        result = 31 * result + externalActivitiesThumbs.hashCode()
        result = 31 * result + (externalActivityName?.hashCode() ?: 0)
        result = 31 * result + (externalActivityOrigin?.hashCode() ?: 0)
        result = 31 * result + zallaFenGoSteps
        result = 31 * result + zallaFenOneSteps
        result = 31 * result + googleFitSteps
        result = 31 * result + appleHealthSteps
        // Folds the 64-bit id into 32 bits by xoring its high half into its low half, as
        // Long.hashCode does. For example, id 5 gives 5, while 1L shl 32 gives (2^32 + 1).toInt(),
        // which is 1.
        result = 31 * result + (planInstanceLocalId xor (planInstanceLocalId ushr 32)).toInt()
        result = 31 * result + (planInstanceRemoteId xor (planInstanceRemoteId ushr 32)).toInt()
        result = 31 * result + planName.hashCode()
        result = 31 * result + planThumbId.hashCode()
        result = 31 * result + dayNames.hashCode()
        result = 31 * result + planDescription.hashCode()
        result = 31 * result + planDayId
        result = 31 * result + vodVideoWorkoutInstanceIds.hashCode()
        result = 31 * result + clubVideoWorkoutInstanceIds.hashCode()
        result = 31 * result + amountOfDoneVideoWorkouts
        result = 31 * result + (trainingSessionGuid?.hashCode() ?: 0)
        result = 31 * result + (if (trainingSessionIsCompleted) 1 else 0)
        return result
    }

    /**
     * Names every constructor property in declaration order; derived values such as totalCount and
     * the day-state predicates do not appear.
     */
    override fun toString(): String {
        return "DiaryDayActivityGroup(timestamp=$timestamp, " +
            "amountOfSingleActivities=$amountOfSingleActivities, " +
            "singleActivitiesThumbs=$singleActivitiesThumbs, " +
            "singleActivityName=$singleActivityName, " +
            "amountOfActivitiesInPlan=$amountOfActivitiesInPlan, " +
            "amountOfDoneActivities=$amountOfDoneActivities, " +
            "amountOfExternalActivities=$amountOfExternalActivities, " +
            "externalActivitiesThumbs=$externalActivitiesThumbs, " +
            "externalActivityName=$externalActivityName, " +
            "externalActivityOrigin=$externalActivityOrigin, " +
            "zallaFenGoSteps=$zallaFenGoSteps, " +
            "zallaFenOneSteps=$zallaFenOneSteps, " +
            "googleFitSteps=$googleFitSteps, " +
            "appleHealthSteps=$appleHealthSteps, " +
            "planInstanceLocalId=$planInstanceLocalId, " +
            "planInstanceRemoteId=$planInstanceRemoteId, " +
            "planName=$planName, planThumbId=$planThumbId, " +
            "dayNames=$dayNames, " +
            "planDescription=$planDescription, " +
            "planDayId=$planDayId, " +
            "vodVideoWorkoutInstanceIds=$vodVideoWorkoutInstanceIds, " +
            "clubVideoWorkoutInstanceIds=$clubVideoWorkoutInstanceIds, " +
            "amountOfDoneVideoWorkouts=$amountOfDoneVideoWorkouts, " +
            "trainingSessionGuid=$trainingSessionGuid, " +
            "trainingSessionIsCompleted=$trainingSessionIsCompleted)"
    }


}
