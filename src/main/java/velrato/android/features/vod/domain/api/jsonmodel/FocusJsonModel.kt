/*
 * Carries required ID, Code and Name values; ID fulfils IdentifiableJsonModel.
 */
package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FocusJsonModel(
        override val ID: Int,
        val Code: String,
        val Name: String
) : IdentifiableJsonModel
