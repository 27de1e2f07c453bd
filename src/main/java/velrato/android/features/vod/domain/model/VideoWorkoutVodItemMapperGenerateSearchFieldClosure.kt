/*
 * Builds a search string for a focus model: its Code, one space, then its Name.
 */
package velrato.android.features.vod.domain.model

import velrato.android.features.vod.domain.api.jsonmodel.FocusJsonModel

object VideoWorkoutVodItemMapperGenerateSearchFieldClosure : Function1<FocusJsonModel, String> {
    override fun invoke(model: FocusJsonModel) =
        model.Code + " " + model.Name
}
