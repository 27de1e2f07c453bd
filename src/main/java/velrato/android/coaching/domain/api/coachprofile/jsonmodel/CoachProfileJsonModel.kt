/*
 * Carries one coach profile as JSON, its snake_case property names matching the keys.
 */
package velrato.android.coaching.domain.api.coachprofile.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * Optional skills and products default to empty lists when their keys are absent, yet an explicit
 * null still yields null.
 */
@JsonClass(generateAdapter = true)
data class CoachProfileJsonModel(
    var user_id: Long,
    var member_id: Long,
    var first_name: String,
    var last_name: String,
    var job_title: String,
    var image: String?,
    var gender: String,
    var bio: String?,
    var phone: String?,
    var email: String?,
    var link: String?,
    var skills: List<String>? = listOf(),
    var products: List<CoachProfileProductJsonModel>? = listOf()
) : JsonModel
