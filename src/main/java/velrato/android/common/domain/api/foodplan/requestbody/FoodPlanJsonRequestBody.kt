/*
 * Flattens a FoodPlan into a JSON object under snake_case keys, so the object itself can be
 * returned as a JSONObject request body.
 */
package velrato.android.common.domain.api.foodplan.requestbody

import velrato.android.common.domain.api.JsonObject
import velrato.android.common.domain.model.foodplan.FoodPlan
import org.json.JSONException

class FoodPlanJsonRequestBody constructor(plan: FoodPlan) : JsonObject() {

    init {
        try {
            put("diet_id", plan.diet.id)
            put("pref_weight", plan.prefWeight.value)
            put("calories", plan.dailyKcalGoal)
            put("protein", plan.protein)
            put("fats", plan.fats)
            put("carbs", plan.carbs)
            put("daily_need", plan.dailyKcalNeed)
            // The start date, end date and the created and edit timestamps are sent as their
            // timeInSeconds values rather than as nested objects.
            put("start_date", plan.startDate.timeInSeconds)
            put("end_date", plan.endDate.timeInSeconds)
            put("workhours", plan.workHours)
            put("workdays", plan.workDays)
            put("sleeptime", plan.sleepHours)
            put("active_type", plan.activeType)
            put("work_type", plan.workType)
            put("timestamp_created", plan.timestampCreated.timeInSeconds)
            put("timestamp_edit", plan.timestampEdit.timeInSeconds)

        } catch (e: JSONException) {
            // A JSONException only prints its stack trace, so the body may keep just the keys put
            // before the failing one and still be used.
            e.printStackTrace()
        }
    }
}
