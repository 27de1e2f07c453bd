/*
 * Holds one diet entry: carb, protein and fat as required longs plus four text fields with
 * defaults, serialized by a generated Moshi adapter.
 */
package velrato.android.common.domain.api.fooddiet

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
class DietJsonModel(
    var carb: Long,  // 탄수 화물
    var protein: Long,   // 단백질
    var fat: Long,   // 지방
    var name: String = "",
    var description: String = "",
    var type: String = "",
    var select: String = "",
) : JsonModel
