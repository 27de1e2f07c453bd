/*
 * Moshi model for a category, with its integer ID required by IdentifiableJsonModel.
 */
package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryJsonModel(
    override val ID: Int,
    val Code: String,
    val Name: String
) : IdentifiableJsonModel
