/*
 * Keeps the gender chosen on the coach registration basic-info step and offers a minimum-length
 * check; the View interface lists the field values the screen supplies and the per-field errors it
 * can show.
 */
package velrato.android.virtuagym.presentation.screen.coach.welcome.registercoach.basicInfo.presenter

import velrato.android.common.data.Gender
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus

import javax.inject.Inject

class RegisterCoachBasicInfoPresenter @Inject constructor() : Presenter() {

    @Inject lateinit var registerNewCoachBus: RegisterNewCoachBus

    lateinit var view: View

    var gender = Gender.MALE

    /**
     * The bound is inclusive: with minLength 2, "Al" passes and "A" fails, and an empty string
     * passes only when minLength is 0 or less.
     */
    fun hasMinimumLength(text: String, minLength: Int): Boolean {
        return text.length >= minLength
    }

    companion object

    interface View {
        val gender: Gender

        val firstName: String
        val lastName: String
        val businessName: String
        val phone: String

        fun showLastNameError(minimumRequirement: Int)
        fun showFirstNameError(minimumRequirement: Int)
        fun showBusinessNameError(minimumRequirement: Int)
        fun showInvalidPhoneError()
    }
}
