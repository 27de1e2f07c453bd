package velrato.android.virtuagym.presentation.screen.coach.register.main.presenter

import velrato.android.virtuagym.presentation.screen.coach.register.survey.model.CoachSurveyGoalOption

/** Maps a survey goal option to its technical value. */
object RegisterNewCoachPresenterGetFreemiumCoachDataSurveyCoachGoalsClosure : (CoachSurveyGoalOption) -> Any {
    /**
     * Returns the option's technical value rather than the option itself.
     */
    override fun invoke(option: CoachSurveyGoalOption): Any {
        return option.technicalValue
    }
}
