package velrato.android.coaching.domain.model.credit

import velrato.android.coaching.domain.api.credit.jsonmodel.ClubMemberCreditJsonModel
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import javax.inject.Inject

/**
 * Maps credit JSON into ClubMemberCredit; the generic overloads cast and fail on any other
 * JsonModel type.
 */
class ClubMemberCreditMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper {

    override fun mapJsonModels(jsonModels: MutableList<out JsonModel>): MutableList<Any> =
            jsonModels.map { mapJsonModel(it as ClubMemberCreditJsonModel) as Any }.toMutableList()

    override fun mapJsonModel(jsonModel: JsonModel): Any = mapJsonModel(jsonModel as ClubMemberCreditJsonModel)

    /**
     * Fields are passed through unchanged, in the constructor's order of club, member, service
     * type, service name, amount, unlimited.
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
