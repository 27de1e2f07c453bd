/*
 * Builds a search string for a category: its Code, one space, then its Name.
 */
package velrato.android.features.vod.domain.model

import velrato.android.features.vod.domain.api.jsonmodel.CategoryJsonModel

object VideoWorkoutVodItemMapperGenerateSearchFieldClosure2 : Function1<CategoryJsonModel, String> {
    override fun invoke(model: CategoryJsonModel) = model.Code + " " + model.Name
}
