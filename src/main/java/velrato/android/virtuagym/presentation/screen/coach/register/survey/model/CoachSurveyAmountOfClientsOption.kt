package velrato.android.virtuagym.presentation.screen.coach.register.survey.model

/**
 * The answers to "how many clients do you coach". technicalValue is what the registration sends;
 * the declaration order must match the fragment's amountButtons, which are zipped with values().
 */
enum class CoachSurveyAmountOfClientsOption(val technicalValue: String) {
    CLIENTS_0_TILL_3("0-3"),
    CLIENTS_4_TILL_10("4-10"),
    CLIENTS_11_TILL_20("11-20"),
    CLIENTS_MORE_THAN_20("20+")
}
