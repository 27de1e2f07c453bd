/*
 * Gives JSON models a shared integer ID property.
 */
package velrato.android.features.vod.domain.api.jsonmodel

interface IdentifiableJsonModel {
    val ID: Int
}
