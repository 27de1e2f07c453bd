/*
 * Converts FoodPlan between the API JSON model, database cursor rows and ContentValues, and wraps
 * it in a request body for upload. Both read paths look up the diet by id through Diet.loadDiet
 * and turn stored seconds into Timestamp values, while writes store the diet id and seconds back.
 * The weight unit is never stored: toWeight picks kg or lbs from the current preference at read
 * time, and toContentValues writes only the number.
 */
package velrato.android.common.domain.model.foodplan

import android.content.ContentValues
import android.database.Cursor

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.api.foodplan.jsonmodel.FoodPlanJsonModel
import velrato.android.common.domain.api.foodplan.requestbody.FoodPlanJsonRequestBody

import javax.inject.Inject

class FoodPlanMapper @Inject internal constructor() : Mapper(), Mapper.JsonModelMapper<FoodPlanJsonModel, FoodPlan>, Mapper.JsonRequestBodyMapper<FoodPlanJsonRequestBody, FoodPlan>
        , Mapper.ContentValuesMapper<FoodPlan>, Mapper.CursorMapper<FoodPlan> {

    override fun toEntities(jsonModels: List<FoodPlanJsonModel>): List<FoodPlan> {
        return jsonModels.map { foodPlanJsonModel ->
            fromFoodPlanJsonModel(foodPlanJsonModel)
        }
    }

    /**
     * Reads a stored row: _id becomes localId and id becomes remoteId. Both !! operators throw
     * NullPointerException when the diet_id column is null or the id is not in the diets resource.
     * Time columns are read as Int seconds and widened to Long.
     */
    override fun fromCursor(cursor: Cursor): FoodPlan {
        val foodPlan = FoodPlan(
                CursorHelper.getLong(cursor, "_id"),
                CursorHelper.getLong(cursor, "id"),
                CursorHelper.getInt(cursor, "user_id"),
                Diet.loadDiet(CursorHelper.getString(cursor, "diet_id")!!)!!,
                toWeight(CursorHelper.getFloat(cursor, "pref_weight")),
                CursorHelper.getInt(cursor, "calories"),
                CursorHelper.getInt(cursor, "protein"),
                CursorHelper.getInt(cursor, "fats"),
                CursorHelper.getInt(cursor, "carbs"),
                CursorHelper.getInt(cursor, "daily_need"),
                Timestamp.fromSeconds(CursorHelper.getInt(cursor, "start_date").toLong()),
                Timestamp.fromSeconds(CursorHelper.getInt(cursor, "end_date").toLong()),
                CursorHelper.getInt(cursor, "workhours"),
                CursorHelper.getInt(cursor, "workdays"),
                CursorHelper.getInt(cursor, "sleeptime"),
                CursorHelper.getInt(cursor, "active_type"),
                CursorHelper.getInt(cursor, "work_type"),
                CursorHelper.getBoolean(cursor, "dirty"),
                Timestamp.fromSeconds(CursorHelper.getInt(cursor, "timestamp_created").toLong()),
                Timestamp.fromSeconds(CursorHelper.getInt(cursor, "timestamp_edit").toLong()))

        return foodPlan
    }

    /**
     * Delegates to fromFoodPlanJsonModel, the same conversion toEntities applies to each list
     * element.
     */
    override fun toEntity(jsonModel: FoodPlanJsonModel): FoodPlan {
        return fromFoodPlanJsonModel(jsonModel)
    }

    /**
     * Builds a plan that has no local row yet, so localId is null, and marks it not dirty. Missing
     * protein, fats or carbs become 0. An unknown diet_id throws through the !! on loadDiet.
     */
    fun fromFoodPlanJsonModel(jsonModel: FoodPlanJsonModel): FoodPlan {
        val foodPlan = FoodPlan(
                null,
                jsonModel.id,
                jsonModel.user_id,
                Diet.loadDiet(jsonModel.diet_id)!!,
                toWeight(jsonModel.pref_weight),
                jsonModel.calories,
                jsonModel.protein ?: 0,
                jsonModel.fats ?: 0,
                jsonModel.carbs ?: 0,
                jsonModel.daily_need,
                Timestamp.fromSeconds(jsonModel.start_date.toLong()),
                Timestamp.fromSeconds(jsonModel.end_date.toLong()),
                jsonModel.workhours,
                jsonModel.workdays,
                jsonModel.sleeptime,
                jsonModel.active_type,
                jsonModel.work_type,
                false,
                Timestamp.fromSeconds(jsonModel.timestamp_created.toLong()),
                Timestamp.fromSeconds(jsonModel.timestamp_edit.toLong()))

        return foodPlan
    }

    /**
     * Only the unit is chosen, and the number is not converted. For example, 70 gives Weight(70,
     * KG) when the preference is metric and Weight(70, LBS) otherwise.
     */
    fun toWeight(value: Float): Weight {
        return Weight(value, if (VelratoAppBase.prefs.getWeightUsesMetric()) WeightUnit.KG else WeightUnit.LBS)
    }

    /**
     * Wraps the whole entity, so what gets sent is decided by FoodPlanJsonRequestBody.
     */
    fun toJsonRequestBody(foodPlan: FoodPlan): FoodPlanJsonRequestBody = FoodPlanJsonRequestBody(foodPlan)

    /**
     * Uses the same column names that fromCursor reads, except _id, which is not put here. The
     * diet is stored only by its id and reloaded from the resource on read.
     */
    override fun toContentValues(foodPlan: FoodPlan): ContentValues {
        val values = ContentValues()
        values.put("id", foodPlan.remoteId)
        values.put("diet_id", foodPlan.diet.id)
        values.put("user_id", foodPlan.userId)
        // The unit is dropped here. If the weight preference changes between write and read, the
        // same number comes back under the other unit.
        values.put("pref_weight", foodPlan.prefWeight.value)
        values.put("calories", foodPlan.dailyKcalGoal)
        values.put("protein", foodPlan.protein)
        values.put("fats", foodPlan.fats)
        values.put("carbs", foodPlan.carbs)
        values.put("daily_need", foodPlan.dailyKcalNeed)
        values.put("start_date", foodPlan.startDate.timeInSeconds)
        values.put("end_date", foodPlan.endDate.timeInSeconds)
        values.put("workdays", foodPlan.workDays)
        values.put("workhours", foodPlan.workHours)
        values.put("sleeptime", foodPlan.sleepHours)
        values.put("active_type", foodPlan.activeType)
        values.put("work_type", foodPlan.workType)
        // Stored as the integer 1 or 0.
        values.put("dirty", if (foodPlan.dirty) 1 else 0)
        values.put("timestamp_created", foodPlan.timestampCreated.timeInSeconds)
        values.put("timestamp_edit", foodPlan.timestampEdit.timeInSeconds)
        return values
    }
}
