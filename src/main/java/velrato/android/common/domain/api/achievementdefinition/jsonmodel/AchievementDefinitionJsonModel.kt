/*
 * Holds one achievement definition read from JSON; six fields are required, while type,
 * achieved_message and hint may be null, and generateAdapter asks Moshi codegen for an adapter.
 */
package velrato.android.common.domain.api.achievementdefinition.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class AchievementDefinitionJsonModel(
    var id: String,
    var name: String,
    var url_id: String,
    var thumb: String,
    var hidden: Int,
    var points: Int,
    var type: String?,
    var achieved_message: String?,
    var hint: String?,
) : JsonModel
