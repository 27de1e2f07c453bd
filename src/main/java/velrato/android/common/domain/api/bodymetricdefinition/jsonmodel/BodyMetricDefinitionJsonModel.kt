/*
 * Holds one body metric definition as read from JSON. The eight fields without defaults are
 * required, while the two unit strings default to empty when absent.
 */
package velrato.android.common.domain.api.bodymetricdefinition.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class BodyMetricDefinitionJsonModel (
    var type: String,

    var name: String,

    var read_only: Int,

    var pro_only: Int,

    var unit_type: Int,

    var max: Int,

    var order: Int,

    var increment: Float,

    var unit_metric: String? = "",
    var unit_imperial: String? = ""
) : JsonModel
