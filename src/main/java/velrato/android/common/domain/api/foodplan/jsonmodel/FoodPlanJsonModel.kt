package velrato.android.common.domain.api.foodplan.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * A nutrition plan as the API sends it; the macro targets (protein, fats, carbs) may be absent.
 * Dates and timestamps are unix seconds.
 */
@JsonClass(generateAdapter = true)
data class FoodPlanJsonModel(
        val id: Long,
        val diet_id: String,
        val user_id: Int,
        val pref_weight: Float,
        val calories: Int,
        val protein: Int? = null,
        val fats: Int? = null,
        val carbs: Int? = null,
        val daily_need: Int,
        val start_date: Int,
        val end_date: Int,
        val workdays: Int,
        val workhours: Int,
        val sleeptime: Int,
        val active_type: Int,
        val work_type: Int,
        val timestamp_created: Int,
        val timestamp_edit: Int
) : JsonModel
