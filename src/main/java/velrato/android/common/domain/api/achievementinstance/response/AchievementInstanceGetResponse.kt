/*
 * Carries one decoded achievement-instance list response by overriding the five mutable properties
 * that BaseApiGetResponseV0 declares.
 */
package velrato.android.common.domain.api.achievementinstance.response

import com.squareup.moshi.JsonClass

import velrato.android.common.domain.api.achievementinstance.jsonmodel.AchievementInstanceJsonModel
import velrato.android.networking.api.response.BaseApiGetResponseV0

/**
 * With generateAdapter set, Moshi uses the class named AchievementInstanceGetResponseJsonAdapter
 * to read and write this type.
 */
@JsonClass(generateAdapter = true)
data class AchievementInstanceGetResponse(
    override var statuscode: Int,
    override var statusmessage: String,
    override var result_count: Long,
    override var timestamp: Long,
    override var result: List<AchievementInstanceJsonModel>
) : BaseApiGetResponseV0<AchievementInstanceJsonModel>
