/*
 * Holds the coach survey answers and decides whether the register button is enabled. The fragment
 * writes each answer into these fields from its button listeners and then calls
 * updateRegisterButton, which enables the button only when all three answers are present and
 * disables it otherwise.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.survey.presenter

import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus
import velrato.android.virtuagym.presentation.screen.coach.register.survey.model.CoachSurveyAmountOfClientsOption
import velrato.android.virtuagym.presentation.screen.coach.register.survey.model.CoachSurveyGoalOption
import velrato.android.virtuagym.presentation.widget.outlinedimagebutton.SelectableOutlinedImageButton
import javax.inject.Inject

class RegisterCoachSurveyPresenter @Inject constructor() : Presenter() {

    /**
     * Must be assigned before updateRegisterButton runs, or the lateinit access throws.
     */
    lateinit var view: View

    @Inject
    lateinit var bus: RegisterNewCoachBus

    var hasPhysicalLocation: Boolean? = null
    var amountOfClients: CoachSurveyAmountOfClientsOption? = null
    /**
     * Empty until the fragment fills it, so the single-choice loop over it does nothing before
     * then.
     */
    var amountOptionByButton = mapOf<SelectableOutlinedImageButton, CoachSurveyAmountOfClientsOption>()
    /**
     * A linked set keeps goals in the order they were checked and ignores duplicates.
     */
    val selectedGoals: MutableSet<CoachSurveyGoalOption> = linkedSetOf()

    fun updateRegisterButton() {
        if (amountOfClients != null &&
            selectedGoals.isNotEmpty() &&
            hasPhysicalLocation != null
        ) {
            view.enableRegisterButton()
        } else {
            view.disableRegisterButton()
        }
    }

    interface View {
        val selectedAmountOfClients: CoachSurveyAmountOfClientsOption?
        val selectedGoals: Set<CoachSurveyGoalOption>
        val amountButtons: List<SelectableOutlinedImageButton>
        fun setPhysicalLocation(physicalLocation: Boolean)
        fun enableRegisterButton()
        fun disableRegisterButton()
        fun getHasPhysicalLocation(): Boolean?
    }
}
