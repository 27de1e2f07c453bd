/*
 * Immutable carrier for a freemium coach's sign-up form: names, gender, business details, email
 * and password, and survey answers, compared and copied by value.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.model

import velrato.android.common.data.Gender

data class FreemiumCoachSignUp(
        val firstName: String,
        val lastName: String,
        val gender: Gender,
        val businessName: String,
        val businessPhone: String,
        val email: String,
        val password: String,
        val surveyClientAmount: String,
        val surveyHasPhysicalLocation: Boolean,
        val surveyGoals: List<String>
)
