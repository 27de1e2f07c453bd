/*
 * Returns a category's ID as it is, boxed into the Any result type.
 */
package velrato.android.features.vod.domain.model

import velrato.android.features.vod.domain.api.jsonmodel.CategoryJsonModel

object VideoWorkoutVodItemMapperToCategoryStringIdsClosure3 : Function1<CategoryJsonModel, Any> {
    override fun invoke(model: CategoryJsonModel) = model.ID
}
