/*
 * Turns credit history JSON records into ClubMemberCreditHistoryItem objects. The list and
 * single-item entry points both delegate to mapJsonModel, so the per-field rules live in one
 * place.
 */
package velrato.android.coaching.domain.model.credit

import velrato.android.coaching.domain.api.credit.jsonmodel.ClubMemberCreditHistoryJsonModel
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.unit.Timestamp
import javax.inject.Inject

/**
 * Maps credit history JSON into ClubMemberCreditHistoryItem.
 */
class ClubMemberCreditHistoryItemMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<ClubMemberCreditHistoryJsonModel, ClubMemberCreditHistoryItem> {

    override fun toEntities(jsonModelListObjects: List<ClubMemberCreditHistoryJsonModel>): List<ClubMemberCreditHistoryItem> {
        return jsonModelListObjects.map { mapJsonModel(it) }
    }

    override fun toEntity(jsonModelObject: ClubMemberCreditHistoryJsonModel): ClubMemberCreditHistoryItem {
        return mapJsonModel(jsonModelObject)
    }

    /**
     * A null note becomes an empty string and new_amount feeds amountAfterChange. The timestamp is
     * read as seconds, so a value of 1 means one second after the epoch, not one millisecond.
     */
    fun mapJsonModel(jsonModel: ClubMemberCreditHistoryJsonModel) =
            ClubMemberCreditHistoryItem(
                    jsonModel.is_unlimited,
                    jsonModel.change,
                    jsonModel.new_amount,
                    jsonModel.note ?: "",
                    jsonModel.editor_name,
                    Timestamp.Factory.fromSeconds(jsonModel.timestamp))
}
