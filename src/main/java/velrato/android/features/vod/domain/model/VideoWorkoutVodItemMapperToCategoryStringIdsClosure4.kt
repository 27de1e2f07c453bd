/*
 * Returns a category's ID as its decimal string, so ID 42 gives "42".
 */
package velrato.android.features.vod.domain.model

import velrato.android.features.vod.domain.api.jsonmodel.CategoryJsonModel

object VideoWorkoutVodItemMapperToCategoryStringIdsClosure4 : Function1<CategoryJsonModel, Any> {
    override fun invoke(model: CategoryJsonModel) = model.ID.toString()
}
