/*
 * Lets the user choose between two gender options and writes the choice to the shared user details
 * when the breadcrumb step is confirmed. onViewCreated injects dependencies, inflates the content
 * and seeds selectedGender from userDetails.ownGender. It then labels both options and draws the
 * initial selection. Tapping an option changes selectedGender and calls updateSelection again.
 * setUpContent saves selectedGender and navigates back, so it relies on onViewCreated having set
 * the field first.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.gender.view

import android.os.Bundle
import android.view.View
import velrato.android.common.data.Gender
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.fragment_intake_gender.*
import javax.inject.Inject

class GenderIntakeFragment : BreadCrumbFragment() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Initialized only in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedGender: Gender

    override fun getAnalyticsScreen(): AnalyticsScreen {
        return AnalyticsScreen.INTAKE_GENDER
    }

    override fun onLoadData() {
    }

    override fun setUpContent() {
        userDetails.setGender(selectedGender)
        listener?.onNavigateBack()
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.INTAKE_GENDER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Injector.getFragmentComponent(this).injectGenderIntakeFragment(this)

        setTitle(R.string.intake_gender_title)
        setSubtitle(R.string.intake_gender_subtitle)

        val contentView = View.inflate(context, R.layout.fragment_intake_gender, null)
        setContentView(contentView)

        // The stored gender becomes the starting selection, so reopening the step shows the value
        // saved before.
        selectedGender = userDetails.ownGender

        option_gender_female.setText(resources.getString(Gender.FEMALE.nameResId))
        option_gender_male.setText(resources.getString(Gender.MALE.nameResId))
        updateSelection(selectedGender)
    }

    /**
     * Marks exactly one option as selected: male when gender is MALE and female for any other
     * value. For example, with FEMALE, isMale is false, so the male option gets false and the
     * female option gets true. Each call passes new callbacks to both options. A tap sets the
     * field and calls this method again, which redraws the two options and registers their
     * callbacks anew.
     */
    private fun updateSelection(gender: Gender) {
        val isMale = gender == Gender.MALE
        option_gender_male.setState(isMale, true, {
            selectedGender = Gender.MALE
            updateSelection(selectedGender)
        })
        option_gender_female.setState(!isMale, true, {
            selectedGender = Gender.FEMALE
            updateSelection(selectedGender)
        })
    }
}
