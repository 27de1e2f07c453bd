/*
 * Serialises a plan definition into a JSON object at construction time, for use as a request body.
 * The init block writes the top-level fields, and buildActivityDays turns the nested day lists
 * into an array of arrays of per-activity objects. A JSONException at either level is recorded
 * through Logger instead of being thrown, so a body can come out partly filled.
 */
package velrato.android.activity_core.domain.api.plandefinition.requestbody

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.plandefinition.Privacy
import velrato.android.common.domain.api.JsonObject
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal
import velrato.android.logging.Logger
import org.json.JSONArray
import org.json.JSONException

class PlanDefinitionJsonRequestBody(
        name: String?,
        goal: Goal,
        difficulty: Difficulty,
        privacy: Privacy,
        duration: Long,
        description: String?,
        equipmentKeys: List<String>?,
        daysWithActivities: List<List<Activity>>?,
        thumbnail: String?,
        dayNames: List<String>?) : JsonObject() {

    init {
        // One try covers every put, so a JSONException stops the remaining puts and leaves every
        // field after the failing one unset.
        try {
            put("name", name)
            put("goal", goal.id)
            put("difficulty", difficulty.id)
            put("privacy_setting", privacy.technicalValue)
            put("duration", duration)
            put("description", description)
            put("equipment_keys", JSONArray(equipmentKeys))
            put("act_days", buildActivityDays(daysWithActivities))
            put("day_names", JSONArray(dayNames))
            putNonEmptyString("thumb", thumbnail)

        } catch (exception: JSONException) {
            Logger.recordThrowable(exception)
        }
    }

    /**
     * Returns one inner array per day, in input order, even when a day has no activities, while a
     * null days list yields an empty outer array; for example [[a, b], []] gives [[{a}, {b}], []].
     */
    fun buildActivityDays(days: List<List<Activity>>?): JSONArray {
        val activityDaysArray = JSONArray()

        if (days == null) {
            return activityDaysArray
        }

        for (day in days) {
            val dayArray = JSONArray()

            for (activity in day) {
                var activityObject: JsonObject? = null
                try {
                    activityObject = JsonObject()
                    activityObject.put("act_id", activity.definitionRemoteId)
                    activityObject.put("timestamp_edit", activity.modified.timeInSeconds)
                    activityObject.putInt("duration", activity.duration.totalSeconds)

                    val amounts = JSONArray()
                    val restsAfterSet = JSONArray()
                    // Amounts and rests are collected in set order, so index i of reps or
                    // time_reps pairs with index i of rest_sets.
                    for (set in activity.sets) {
                        amounts.put(set.amount)
                        restsAfterSet.put(set.restAfterSet)
                    }

                    val activityType = activity.setType
                    val isSetTypeSeconds = activityType === SetType.SECONDS
                    activityObject.put("time_based", isSetTypeSeconds)
                    // Only REPS and SECONDS write the amounts array; any other set type still gets
                    // time_based false and rest_sets but neither reps nor time_reps.
                    if (activityType === SetType.REPS) {
                        activityObject.put("reps", amounts)
                    } else if (activityType === SetType.SECONDS) {
                        activityObject.put("time_reps", amounts)
                    }

                    activityObject.put("rest_sets", restsAfterSet)
                    activityObject.putInt("rest_after_exercise", activity.restPeriodAfterExercise)
                    activityObject.put("superset_with_next_act", activity.linkedToNextInOrder)

                    if (activity.hasWorkoutNote) {
                        activityObject.put("note", activity.workoutNote)
                    }
                } catch (exception: JSONException) {
                    Logger.recordThrowable(exception)
                    activityObject = null
                }

                if (activityObject != null) {
                    dayArray.put(activityObject)
                }
            }

            activityDaysArray.put(dayArray)
        }

        return activityDaysArray
    }
}
