/*
 * Handles three kinds of click on the coach basic-info registration screen, chosen by clickType: 0
 * selects male, 1 selects female, and any other value validates the form. A gender click stores
 * the choice on the fragment's presenter, then fades in the active icon and text for that gender
 * and fades out the other gender's. The validation path checks minimum lengths of four fields
 * through the presenter and shows an error for each field that fails. Only when all four pass does
 * it signal the next registration step on a shared bus.
 */
package app.coach.register

import android.view.View
import velrato.android.common.data.Gender
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus
import velrato.android.virtuagym.presentation.screen.coach.welcome.registercoach.basicInfo.view.RegisterCoachBasicInfoFragment
import velrato.android.virtuagym.pro.sportgooi.R

class RegisterCoachClickListener(
  val fragment: RegisterCoachBasicInfoFragment,
  val clickType: Int
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (clickType) {
      0 -> {
        fragment.presenter.gender = Gender.MALE
        // The !! means the fragment's view, and each of these ids in it, must exist at click time,
        // or a NullPointerException is thrown.
        fragment.fadeIn(fragment.view?.findViewById<View>(R.id.male_icon_active)!!)
        fragment.fadeIn(fragment.view?.findViewById<View>(R.id.male_text_active)!!)
        fragment.fadeOut(fragment.view?.findViewById<View>(R.id.female_icon_active)!!)
        fragment.fadeOut(fragment.view?.findViewById<View>(R.id.female_text_active)!!)
      }
      1 -> {
        fragment.presenter.gender = Gender.FEMALE
        fragment.fadeOut(fragment.view?.findViewById<View>(R.id.male_icon_active)!!)
        fragment.fadeOut(fragment.view?.findViewById<View>(R.id.male_text_active)!!)
        fragment.fadeIn(fragment.view?.findViewById<View>(R.id.female_icon_active)!!)
        fragment.fadeIn(fragment.view?.findViewById<View>(R.id.female_text_active)!!)
      }
      else -> {
        val presenter = fragment.presenter
        // The minimums are 2 characters for first and last name, 1 for business name and 7 for
        // phone, so a six-digit phone fails.
        val isFirstNameValid = presenter.hasMinimumLength(presenter.view.firstName, 2)
        val isLastNameValid = presenter.hasMinimumLength(presenter.view.lastName, 2)
        val isCompanyNameValid = presenter.hasMinimumLength(presenter.view.businessName, 1)
        val isPhoneNumberValid = presenter.hasMinimumLength(presenter.view.phone, 7)
        // Every failing field gets its own error, not just the first one found.
        if (!isFirstNameValid || !isLastNameValid || !isCompanyNameValid || !isPhoneNumberValid) {
          if (!isFirstNameValid) {
            // The number passed matches the minimum used in the check above.
            presenter.view.showFirstNameError(2)
          }
          if (!isLastNameValid) {
            presenter.view.showLastNameError(2)
          }
          if (!isCompanyNameValid) {
            presenter.view.showBusinessNameError(1)
          }
          if (!isPhoneNumberValid) {
            presenter.view.showInvalidPhoneError()
          }
        } else {
          // the bus has to be injected before the basic info is published
          presenter.registerNewCoachBus
          // This line runs only when all four checks pass, and it publishes null on the static
          // sRequestNextStep subject.
          RegisterNewCoachBus.sRequestNextStep.onNext(null)
        }
      }
    }
  }
}
