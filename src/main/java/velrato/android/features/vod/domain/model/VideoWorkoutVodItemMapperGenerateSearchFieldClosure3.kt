/*
 * Builds a search string for an equipment model: its Code, one space, then its Name.
 */
package velrato.android.features.vod.domain.model

import velrato.android.features.vod.domain.api.jsonmodel.EquipmentJsonModel

object VideoWorkoutVodItemMapperGenerateSearchFieldClosure3 : Function1<EquipmentJsonModel, String> {
    override fun invoke(model: EquipmentJsonModel) = model.Code + " " + model.Name
}
