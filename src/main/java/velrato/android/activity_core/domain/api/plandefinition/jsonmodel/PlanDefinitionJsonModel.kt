/*
 * Moshi model for one plan definition, with snake_case properties that match the JSON keys
 * directly. Flags such as pro, is_custom, is_public and deleted are Ints, not Booleans.
 */
package velrato.android.activity_core.domain.api.plandefinition.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityJsonModel
import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * The generated adapter rejects JSON that lacks any field with no default, such as id, goal or
 * deleted. Missing optional fields take their defaults, so act_days becomes an empty list of
 * activity lists.
 */
@JsonClass(generateAdapter = true)
data class PlanDefinitionJsonModel(
        var id: Long,
        var name: String? = null,
        var thumb: String? = null,
        var goal: Int,
        var difficulty: Int,
        var description: String? = null,
        var repeat_nr: Int,
        var pro: Int,
        var days_per_week: Int,
        var privacy_setting: Int,
        var equipment: String? = null,
        var equipment_keys: List<String>? = null,
        var day_names: List<String>? = null,
        var order: Int? = 0,
        var duration: Int? = 0,
        var act_days: List<List<ActivityJsonModel>>? = listOf(),
        var club_id: Long?= null,
        var is_custom: Int,
        var is_public: Int,
        var is_circuit_training: Int,
        var timestamp_edit: Int,
        var deleted: Int
) : JsonModel
