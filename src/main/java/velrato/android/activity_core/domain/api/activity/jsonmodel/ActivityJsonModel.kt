/*
 * Holds one activity record as exchanged in JSON, read and written by Moshi through a generated
 * adapter; property names are the JSON keys as written, in snake_case.
 */
package velrato.android.activity_core.domain.api.activity.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * Non-null properties without defaults, such as act_inst_id and user_id, must be present and
 * non-null in the JSON or Moshi fails to read it; properties with defaults fall back to them when
 * their keys are absent.
 */
@JsonClass(generateAdapter = true)
data class ActivityJsonModel(
    var act_inst_id: Long,
    var order: Int,
    var done: Int,
    var deleted: Int,
    var timestamp_edit: Long,
    var rest_after_exercise: Int?,
    var external_activity_id: String?,
    var external_origin: String?,
    var act_id: Long,
    var user_id: Long,
    var steps: Int? = null,
    var kcal: Int? = null,
    var plan_id: Long? = null,
    var plan_inst_id: Long? = null,
    var plan_day_index: Int? = null,
    var timestamp: Long? = null,
    var reps: List<Int>? = null,
    var time_reps: List<Int>? = null,
    var rest_sets: List<Int>? = null,
    var time_based: Boolean? = false,
    var weights: List<Float>? = null,
    var rest_period: Int? = null,
    var strength_duration: Long? = 0,
    var distance: Float? = 0f,
    var speed: Float? = 0f,
    var duration: Long? = 0,
    var note: String? = null,
    var personal_note: String? = null,
    var superset_with_next_act: Boolean? = false,
    var event_id: String? = null
) : JsonModel {
}
