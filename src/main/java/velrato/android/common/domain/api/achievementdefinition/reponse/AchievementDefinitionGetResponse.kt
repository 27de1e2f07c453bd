/*
 * Models the body of a GET reply with achievement definitions: status code and message, a result
 * count, a timestamp and the list of definitions, fitting the shared response contract.
 */
package velrato.android.common.domain.api.achievementdefinition.reponse

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.achievementdefinition.jsonmodel.AchievementDefinitionJsonModel
import velrato.android.networking.api.response.BaseApiGetResponseV0

@JsonClass(generateAdapter = true)
data class AchievementDefinitionGetResponse(
    override var statuscode: Int,
    override var statusmessage: String,
    override var result_count: Long,
    override var timestamp: Long,
    override var result: List<AchievementDefinitionJsonModel>,
) : BaseApiGetResponseV0<AchievementDefinitionJsonModel>
