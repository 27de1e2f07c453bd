/*
 * Holds one product's name and optional price for the coach profile request JSON.
 */
package velrato.android.coaching.domain.api.coachprofile.requestbody

import com.squareup.moshi.JsonClass

import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class CoachProfileProductRequestBody(
        var name: String,
        var price: Float?
) : JsonModel
