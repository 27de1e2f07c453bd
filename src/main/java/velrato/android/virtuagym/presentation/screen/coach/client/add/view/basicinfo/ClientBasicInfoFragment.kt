/*
 * Backs the basic-info step of adding a client. The name, phone, email and birth-date values are
 * read and written straight from the inflated layout, while gender, the language list and the
 * initialized flag live in the presenter. Dependencies are injected in onCreateView. onViewCreated
 * then attaches this fragment as presenter.view, fills the language spinner and preselects the
 * club's primary language, so presenter.view!! calls are only valid after that. The stepper calls
 * verifyStep, which checks names and email and marks each failing field. Birth dates come from a
 * picker dialog built in showDate and are stored as locale-formatted text in the birth day field.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.view.basicinfo

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.client.basicinfo.ClientGenderClickListener
import com.google.android.material.textfield.TextInputEditText
import com.stepstone.stepper.VerificationError
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Gender
import velrato.android.common.data.Language
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.validation.EmailValidator
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.show
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.date.DatePickerDialog
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.common.presentation.widget.edittext.InputFilterType
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.basicinfo.AddClientBasicInfoPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.ClientBasicInfoView
import velrato.android.virtuagym.pro.sportgooi.R
import app.ui.click.FocusChangeHandler
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Each view-backed property below goes through requireView(), so reading or writing one before the
 * view exists or after it is destroyed throws IllegalStateException.
 */
class ClientBasicInfoFragment : Fragment(), ClientBasicInfoView {

    override var lastName: String
        get() = requireView().findViewById<EditText>(R.id.last_name_field).text.toString()
        set(lastName) = requireView().findViewById<EditText>(R.id.last_name_field).setText(lastName)

    override var firstName: String
        get() = requireView().findViewById<EditText>(R.id.first_name_field).text.toString()
        set(firstName) = requireView().findViewById<EditText>(R.id.first_name_field).setText(firstName)

    override var phoneNumber: String
        get() = requireView().findViewById<EditText>(R.id.phone_number).text.toString()
        set(nationalIdNumber) = requireView().findViewById<EditText>(R.id.phone_number).setText(nationalIdNumber)

    override var email: String
        get() = requireView().findViewById<EditText>(R.id.email_field).text.toString()
        set(email) = requireView().findViewById<EditText>(R.id.email_field).setText(email)

    /**
     * Parses the field text with the device's short date format. Empty or unparseable text, or any
     * other exception, yields null instead of failing. The setter formats the same way, so a
     * written value parses back, and passing null throws at date!!.
     */
    override var birthDate: Date?
        get() = try {
            val dateFormat = android.text.format.DateFormat.getDateFormat(activity)
            dateFormat.parse(requireView().findViewById<EditText>(R.id.birthDay).text.toString())
        } catch (e: Exception) {
            null
        }
        set(date) = requireView().findViewById<EditText>(R.id.birthDay).setText(DateFormat.getDateFormat(activity).format(date!!.time))

    override var selectedPosition: Int
        get() = requireView().findViewById<Spinner>(R.id.languages).selectedItemPosition
        set(position) = requireView().findViewById<Spinner>(R.id.languages).setSelection(position)

    override val locale: Locale
        get() {
            // The spinner position indexes presenter.getLanguages(). That display name must match a
            // Language.getAppSupportedLocales() entry, or the !! below throws.
            val lang = presenter.getLanguages()[presenter.view!!.selectedPosition]

            return Language.getAppSupportedLocales().firstOrNull { it.displayLanguage == lang }!!
        }

    /**
     * The fragment keeps no gender of its own; setGender writes it into the presenter and this
     * reads it back.
     */
    override val gender: Gender
        get() = presenter.gender

    @Inject
    lateinit var presenter: AddClientBasicInfoPresenter
    @Inject
    lateinit var dialogFactory: DialogFactory
    @Inject
    lateinit var accentColor: AccentColor

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_add_client_basic_info, container, false)

        // Injection happens here, before onViewCreated, because onViewCreated reads presenter at
        // once and an unset lateinit field throws when read.
        Injector.getFragmentComponent(this).injectClientBasicInfoFragment(this)

        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigning filters replaces any set in the layout. Both names get emoji filtering with a
        // 50-character cap, and the email gets the EMAIL filter with a 60-character cap.
        requireView().findViewById<TextInputEditText>(R.id.first_name_field).filters = arrayOf<InputFilter>(
            CustomInputFilter(InputFilterType.NO_EMOJI),
            InputFilter.LengthFilter(50))
        requireView().findViewById<EditText>(R.id.last_name_field).filters = arrayOf<InputFilter>(
            CustomInputFilter(InputFilterType.NO_EMOJI),
            InputFilter.LengthFilter(50))
        requireView().findViewById<EditText>(R.id.email_field).filters = arrayOf<InputFilter>(
            CustomInputFilter(InputFilterType.EMAIL),
            InputFilter.LengthFilter(60))

        // Must come first, because setLanguages, setGender and every later presenter.view!! call
        // depend on the presenter holding this view.
        presenter.view = this
        presenter.view!!.setLanguages(presenter.getLanguages())
        // When club features hide gender options, nothing here shows the gender container, and
        // presenter.gender keeps whatever value it already has.
        if (!presenter.clubFeatures.isGenderOptionsHidden()) {
            setGender(presenter.gender)
        }
        // Preselects the club's primary language. For a stored code such as "de", the matching
        // supported locale supplies its display language, and that name's index in
        // presenter.getLanguages() becomes the spinner selection. If no locale or no list entry
        // matches, indexOfFirst gives -1 and the selection is left as it is.
        val languageCode = VelratoAppBase.prefs.getString("primary_club.language")
        val locale = Language.getAppSupportedLocales().firstOrNull { it.language == languageCode }
        val lang = presenter.getLanguages().indexOfFirst { it == locale?.displayLanguage }
        if (lang != -1)
            presenter.view!!.selectedPosition = lang
        requireView().findViewById<ImageView>(R.id.male_icon_active).setOnClickListener(ClientGenderClickListener(this, 0))
        requireView().findViewById<ImageView>(R.id.female_icon_active).setOnClickListener(ClientGenderClickListener(this, 1))
        // The birth day field opens no soft keyboard on focus, so taps and focus changes reach
        // only the listeners set here.
        requireView().findViewById<EditText>(R.id.birthDay).showSoftInputOnFocus = false
        requireView().findViewById<EditText>(R.id.birthDay).setOnClickListener(ClientGenderClickListener(this, 2))
        requireView().findViewById<EditText>(R.id.birthDay).onFocusChangeListener = FocusChangeHandler(fragment = this)
    }

    /**
     * Every call shows the container and zeroes the first-name container's top margin. Any gender
     * other than MALE is stored as FEMALE, and the zero duration switches the icons at once.
     */
    override fun setGender(gender: Gender) {
        val view = requireView().findViewById<View>(R.id.gender_container)
        view.show()
        val params = requireView().findViewById<LinearLayout>(R.id.first_name_container).layoutParams as LinearLayout.LayoutParams
        params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin)
        requireView().findViewById<LinearLayout>(R.id.first_name_container).layoutParams = params
        if (gender === Gender.MALE) {
            presenter.gender = Gender.MALE
            animateMaleSelected(0)
        } else {
            presenter.gender = Gender.FEMALE
            animateFemaleSelected(0)
        }
    }

    /**
     * The active male and female icons and labels overlap. Fading one pair to alpha 1 and the
     * other to 0 cross-fades the selection over duration milliseconds, and ViewPropertyAnimator
     * starts these by itself without a start() call.
     */
    fun animateMaleSelected(duration: Long) {
        requireView().findViewById<ImageView>(R.id.male_icon_active).animate().alpha(1f).setDuration(duration)
        requireView().findViewById<ImageView>(R.id.female_icon_active).animate().alpha(.0f).setDuration(duration)
        requireView().findViewById<TextView>(R.id.male_text_active).animate().alpha(1f).setDuration(duration)
        requireView().findViewById<TextView>(R.id.female_text_active).animate().alpha(.0f).setDuration(duration)
    }

    fun animateFemaleSelected(duration: Long) {
        requireView().findViewById<ImageView>(R.id.male_icon_active).animate().alpha(.0f).setDuration(duration)
        requireView().findViewById<ImageView>(R.id.female_icon_active).animate().alpha(1f).setDuration(duration)
        requireView().findViewById<TextView>(R.id.male_text_active).animate().alpha(.0f).setDuration(duration)
        requireView().findViewById<TextView>(R.id.female_text_active).animate().alpha(1f).setDuration(duration)
    }

    override fun showValidationErrors() {
        requireView().findViewById<TextInputEditText>(R.id.first_name_field).error = getString(R.string.validate_please_enter_value)
    }

    override fun showBirthDatePicker() {
        requireView().findViewById<EditText>(R.id.email_field).requestFocus()
    }

    /**
     * After storing the date, showBirthDatePicker moves focus to the email field.
     */
    override fun onBirthDateSelected(date: Date) {
        presenter.view!!.birthDate = date
        presenter.view!!.showBirthDatePicker()
    }

    /**
     * context!! throws if the fragment is detached. Positions in this adapter are the same indexes
     * that selectedPosition and the locale getter use.
     */
    override fun setLanguages(strings: List<String>) {
        val adapter = ArrayAdapter(context!!, android.R.layout.simple_spinner_item, strings)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.languages).adapter = adapter
    }

    /**
     * Uses the same code-to-position lookup as onViewCreated, so an unknown code leaves the
     * selection unchanged.
     */
    override fun setLanguage(language: String) {
        val locale = Language.getAppSupportedLocales().firstOrNull { it.language == language }
        val position = presenter.getLanguages().indexOfFirst { it == locale?.displayLanguage }
        if (position != -1)
            presenter.view!!.selectedPosition = position
    }

    override fun clearErrors() {
        requireView().findViewById<EditText>(R.id.email_field).error = getString(R.string.email_invalid)
    }

    override fun hideKeyboard() {
        requireView().findViewById<EditText>(R.id.last_name_field).error = getString(R.string.validate_please_enter_value)
    }

    override fun onSelected() {

    }

    override fun onError(error: VerificationError) {

    }

    /**
     * The stepper treats a null result as a passed step. When presenter.isInitialized is true,
     * email is required; otherwise an empty email passes and only non-empty text is checked. Every
     * failing field is marked before the single VerificationError is returned.
     */
    override fun verifyStep(): VerificationError? {
        val lName = presenter.view!!.lastName.isEmpty()
        val fName = presenter.view!!.firstName.isEmpty()
        val email = presenter.view!!.email
        val emailError = if (presenter.isInitialized)
            email.isEmpty() || !EmailValidator.isValid(email)
        else
            email.isNotEmpty() && !EmailValidator.isValid(email)
        if (lName || fName || emailError) {
            // Errors reach fields as the called methods set them: showValidationErrors marks first
            // name, hideKeyboard marks last name, and clearErrors marks email.
            if (fName) {
                presenter.view!!.showValidationErrors()
            }
            if (lName) {
                presenter.view!!.hideKeyboard()
            }
            if (emailError) {
                presenter.view!!.clearErrors()
            }

            return VerificationError("")
        }
        return null
    }

    /**
     * The value is kept as presenter.isInitialized, which decides in verifyStep whether an empty
     * email fails.
     */
    override fun setLoading(value: Boolean) {
        presenter.isInitialized = value
    }

    override fun finish() {
        // activity!! throws if the fragment is no longer attached.
        activity!!.finish()
    }

    override fun showDate(calendar: Calendar, maxDate: Timestamp) {
        // Builds a fresh picker on each call. It opens on calendar, takes maxDate as its upper
        // limit, and shows spinner mode with accent-colored buttons.
        val datePicker = dialogFactory.getDatePickerDialog()
        datePicker.listener = object : OkCancelDialog.Listener {
            override fun onCancelClicked(okCancelDialog: Dialog?) {
                okCancelDialog?.cancel()
            }

            // OK writes the picked date into the birth day field, moves focus the same way
            // onBirthDateSelected does, and then dismisses; cancel only cancels the dialog.
            override fun onOkClicked(okCancelDialog: Dialog?) {
                val datePickerDialog = okCancelDialog as DatePickerDialog?
                val selectedDate = datePickerDialog!!.selectedDate.time
                presenter.view!!.birthDate = selectedDate
                presenter.view!!.showBirthDatePicker()
                datePickerDialog.dismiss()
            }
        }

        datePicker.setSelectedDate(calendar)
        datePicker.maxDate = maxDate
        datePicker.useSpinner = true
        datePicker.buttonTextColor = accentColor.colorValue
        datePicker.show()
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }

}
