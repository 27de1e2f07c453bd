/*
 * Coach profile request body; club_id, job_title, bio, skills and products are non-null, while
 * phone, email, link and image may be null.
 */
package velrato.android.coaching.domain.api.coachprofile.requestbody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoachProfileRequestBody(
        var club_id: Long,
        var job_title: String,
        var bio: String,
        var phone: String?,
        var email: String?,
        var link: String?,
        var image: String?,
        var skills: List<String>,
        var products: List<CoachProfileProductRequestBody>
)
