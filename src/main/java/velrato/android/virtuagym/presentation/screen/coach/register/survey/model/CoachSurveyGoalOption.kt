/*
 * Lists the goals a coach can pick in the survey, each pairing a string resource for its label
 * with a fixed technical value.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.survey.model

import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.sportgooi.R

enum class CoachSurveyGoalOption(
    @StringRes val nameId: Int,
    val technicalValue: String
) {
    EXERCISE_COACHING(R.string.exercise_coaching, "exercise_coaching"),
    NUTRITION_COACHING(R.string.nutrition_coaching_v2, "nutrition_coaching"),
    PROGRESS_TRACKING(R.string.progress_tracking, "progress_tracking"),
    CLIENT_COMMUNICATION(R.string.client_communication, "client_communication"),
    SCHEDULING(R.string.scheduling, "scheduling"),
    PAYMENTS(R.string.payments, "payments")
}
