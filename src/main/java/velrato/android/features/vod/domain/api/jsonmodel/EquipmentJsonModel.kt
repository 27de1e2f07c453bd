/*
 * Moshi model for an equipment item. Quantity is optional and defaults to null when the key is
 * absent.
 */
package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EquipmentJsonModel(
    override val ID: Int,
    val Code: String,
    val Name: String,
    val Quantity: Int? = null
) : IdentifiableJsonModel
