/*
 * Holds one coach product read from JSON: a required name, plus a price and currency sign that may
 * be null.
 */
package velrato.android.coaching.domain.api.coachprofile.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class CoachProfileProductJsonModel(
        var name: String,
        var price: String?,
        var currency_sign: String?
): JsonModel
