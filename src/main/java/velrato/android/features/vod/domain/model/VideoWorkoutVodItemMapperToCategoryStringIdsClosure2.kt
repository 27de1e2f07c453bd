/*
 * Maps a category to an Int chosen by its ID: one specific ID gives 1, another gives -1, and every
 * other ID gives 0.
 */
package velrato.android.features.vod.domain.model

import velrato.android.features.vod.domain.api.jsonmodel.CategoryJsonModel

object VideoWorkoutVodItemMapperToCategoryStringIdsClosure2 : Function1<CategoryJsonModel, Any> {
    override fun invoke(model: CategoryJsonModel) = when (model.ID) {
        152 -> 1
        174 -> -1
        else -> 0
    }
}
