/*
 * Maps an identifiable model to its equipment name. The cast to EquipmentJsonModel means any other
 * identifiable model throws ClassCastException.
 */
package velrato.android.features.vod.domain.model

import velrato.android.features.vod.domain.api.jsonmodel.EquipmentJsonModel
import velrato.android.features.vod.domain.api.jsonmodel.IdentifiableJsonModel

class VideoWorkoutVodItemMapperGetEquipmentTextInlinedMapIdsToTextClosure : Function1<IdentifiableJsonModel, String> {
    override fun invoke(it: IdentifiableJsonModel): String {
        return (it as EquipmentJsonModel).Name
    }
}
