/*
 * Shows the coach registration basic-info form and acts as the presenter's View. The text
 * properties read the current field contents on each access, gender comes from the presenter, and
 * each show*Error method sets a localized error on its field. onViewCreated injects dependencies,
 * sets input filters and field setup, and wires the two gender icons and the next button to one
 * click listener type told apart by an index. It then registers itself with the presenter, so the
 * presenter and its gender are usable only after onViewCreated has run.
 */
package velrato.android.virtuagym.presentation.screen.coach.welcome.registercoach.basicInfo.view

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import velrato.android.common.data.Gender
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.setupInputField
import velrato.android.common.extensions.setupScrollView
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.common.presentation.widget.edittext.InputFilterType
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.welcome.registercoach.basicInfo.presenter.RegisterCoachBasicInfoPresenter
import velrato.android.virtuagym.pro.sportgooi.R

import kotlinx.android.synthetic.main.fragment_register_coach_basic_info.*
import kotlinx.android.synthetic.main.fragment_register_coach_basic_info.phone as phoneField

import app.coach.register.RegisterCoachClickListener

import javax.inject.Inject

class RegisterCoachBasicInfoFragment : Fragment(), RegisterCoachBasicInfoPresenter.View {

    @Inject lateinit var presenter: RegisterCoachBasicInfoPresenter

    /**
     * Each getter reads the widget when called, so the presenter sees the text as typed at that
     * moment rather than a cached copy.
     */
    override val firstName: String get() = first_name.text.toString()
    override val lastName: String get() = last_name.text.toString()
    override val businessName: String get() = business_name.text.toString()
    override val phone: String get() = phoneField.text.toString()
    /**
     * Gender has no widget value of its own; it is read back from the presenter's field, so both
     * sides report the same choice.
     */
    override val gender: Gender get() = presenter.gender

    override fun showLastNameError(minimumRequirement: Int) {
        // The minimum is passed as the format argument of the string resource, so a value of 2
        // fills the message's placeholder with 2.
        last_name.error = resources.getString(R.string.validate_minimum_required, minimumRequirement)
    }

    override fun showBusinessNameError(minimumRequirement: Int) {
        business_name.error = resources.getString(R.string.validate_minimum_required, minimumRequirement)
    }

    override fun showInvalidPhoneError() {
        phoneField.error = resources.getString(R.string.valid_phone_for_clients_required)
    }

    /**
     * Only alpha is animated over 200 ms, so a view whose visibility is GONE or INVISIBLE stays
     * hidden.
     */
    fun fadeIn(view: View) {
        view.animate().alpha(1f).setDuration(200)
    }

    fun fadeOut(view: View) {
        view.animate().alpha(0f).setDuration(200)
    }

    override fun showFirstNameError(minimumRequirement: Int) {
        first_name.error = resources.getString(R.string.validate_minimum_required, minimumRequirement)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Because of the safe call, a null container inflates nothing and returns null, leaving
        // the fragment without a view.
        return container?.inflate(R.layout.fragment_register_coach_basic_info)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is lateinit and is set by this injection, so touching it or the gender
        // property before this line throws.
        Injector.getFragmentComponent(this).injectRegisterCoachBasicInfoFragment(this)

        scroll_view.setupScrollView()
        // First and last name share one character filter and are capped at 25 and 35 characters;
        // business name uses a different filter type and a cap of 50.
        val inputFilterType = InputFilterType.BUSINESS_CLIENT_NAME
        first_name.filters = arrayOf(CustomInputFilter(inputFilterType), InputFilter.LengthFilter(25))
        last_name.filters = arrayOf(CustomInputFilter(inputFilterType), InputFilter.LengthFilter(35))
        business_name.filters = arrayOf(CustomInputFilter(InputFilterType.BUSINESS), InputFilter.LengthFilter(50))

        first_name.setupInputField()
        last_name.setupInputField()
        business_name.setupInputField()
        phoneField.setupInputField()

        // The index tells the shared listener which control was tapped: 0 for the male icon, 1 for
        // the female icon, 2 for next.
        male_icon_active.setOnClickListener(RegisterCoachClickListener(this, 0))
        female_icon_active.setOnClickListener(RegisterCoachClickListener(this, 1))
        next_button.setOnClickListener(RegisterCoachClickListener(this, 2))

        // Assigned last, after injection and wiring, so any presenter call back into the view
        // finds the fields set up.
        presenter.view = this
    }

    companion object {
        fun newInstance(): RegisterCoachBasicInfoFragment = RegisterCoachBasicInfoFragment()
    }
}
