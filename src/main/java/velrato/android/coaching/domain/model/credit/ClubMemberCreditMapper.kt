/*
 * Turns credit JSON records into ClubMemberCredit values, copying each snake_case field straight
 * into the matching constructor argument with no defaults or conversion.
 */
package velrato.android.coaching.domain.model.credit

import velrato.android.coaching.domain.api.credit.jsonmodel.ClubMemberCreditJsonModel
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import javax.inject.Inject

/**
 * Maps credit JSON into ClubMemberCredit.
 */
class ClubMemberCreditMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<ClubMemberCreditJsonModel, ClubMemberCredit> {

    override fun toEntities(jsonModelListObjects: List<ClubMemberCreditJsonModel>): List<ClubMemberCredit> =
            jsonModelListObjects.map { mapJsonModel(it) }

    override fun toEntity(jsonModelObject: ClubMemberCreditJsonModel): ClubMemberCredit = mapJsonModel(jsonModelObject)

    /**
     * Argument order must follow ClubMemberCredit's constructor. Swapping club_id and member_id
     * would still compile because both are Long, but the credits would silently carry exchanged
     * ids.
     */
    fun mapJsonModel(jsonModel: ClubMemberCreditJsonModel) =
            ClubMemberCredit(
                    jsonModel.club_id,
                    jsonModel.member_id,
                    jsonModel.service_type,
                    jsonModel.service_name,
                    jsonModel.credit_amount,
                    jsonModel.credit_unlimited)
}
