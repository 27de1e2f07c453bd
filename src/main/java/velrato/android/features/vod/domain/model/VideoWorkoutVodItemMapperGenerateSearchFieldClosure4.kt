/*
 * Builds an instructor's search string from first and last name separated by a space, without
 * using FullName.
 */
package velrato.android.features.vod.domain.model

import velrato.android.features.vod.domain.api.jsonmodel.InstructorJsonModel

object VideoWorkoutVodItemMapperGenerateSearchFieldClosure4 : Function1<InstructorJsonModel, String> {
    override fun invoke(model: InstructorJsonModel) = model.FirstName + " " + model.LastName
}
