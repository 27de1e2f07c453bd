package velrato.android.features.vod.domain.model

import velrato.android.features.vod.domain.api.jsonmodel.IdentifiableJsonModel

/**
 * Maps an identifiable json model to its id as a string.
 */
object IdentifiableToStringId : (IdentifiableJsonModel) -> String {

    /**
     * Lets the object serve directly as a mapping function, e.g.
     * `list.map(IdentifiableToStringId)`.
     */
    override operator fun invoke(model: IdentifiableJsonModel) = model.ID.toString()
}
