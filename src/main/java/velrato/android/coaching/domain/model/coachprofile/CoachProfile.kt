package velrato.android.coaching.domain.model.coachprofile

import velrato.android.common.data.Gender
import java.io.Serializable

data class CoachProfile(
        val userId: Long,
        val memberId: Long,
        val firstName: String,
        val lastName: String,
        val jobTitle: String,
        val thumbId: String?,
        val gender: Gender,
        val bio: String?,
        val phone: String?,
        val email: String?,
        val link: String?,

        val skills: List<CoachSkill>,
        val products: List<CoachProfileProduct>
) : Serializable {
        /**
         * Computed once at construction, so with a blank first or last name the full name keeps a
         * leading or trailing space.
         */
        val fullName = "$firstName $lastName"
        val hasPhone: Boolean = !phone.isNullOrEmpty()
        val hasEmail: Boolean = !email.isNullOrEmpty()
        val hasLink: Boolean = !link.isNullOrEmpty()
        /**
         * True when at least one of phone, email or link is non-null and non-empty.
         */
        val hasContactInfo: Boolean = hasPhone || hasEmail || hasLink

        /**
         * The profile carries phone, email or website only when the coach shares them, so a coach
         * with any of them shares personal details.
         */
        val sharePersonalDetails: Boolean
                get() = hasContactInfo
}
