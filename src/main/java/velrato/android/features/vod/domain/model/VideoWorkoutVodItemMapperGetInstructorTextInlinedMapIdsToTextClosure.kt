/*
 * Maps an identifiable model to "FirstName LastName". The cast to InstructorJsonModel throws
 * ClassCastException for any other model type.
 */
package velrato.android.features.vod.domain.model

import velrato.android.features.vod.domain.api.jsonmodel.IdentifiableJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.InstructorJsonModel

class VideoWorkoutVodItemMapperGetInstructorTextInlinedMapIdsToTextClosure : Function1<IdentifiableJsonModel, String> {
    override fun invoke(it: IdentifiableJsonModel): String {
        it as InstructorJsonModel

        return "${it.FirstName} ${it.LastName}"
    }
}
