/*
 * Shows an onboarding step that asks for the first name, filtering out emoji and capping input at
 * 20 characters. On resume it fills in the stored first name, selects it and opens the keyboard.
 * The done and enter actions call setUpContent, which hides the keyboard, stores the trimmed name
 * with the existing last name and navigates back. The breadcrumb is enabled only while the trimmed
 * entry is 2 to 20 characters, and each edit notifies the listener through onNavigateUp.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.name

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.addDoneActionListener
import velrato.android.common.extensions.addEnterKeyListener
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.common.presentation.widget.edittext.InputFilterType
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class NameIntakeFragment : BreadCrumbFragment() {

    @Inject
    lateinit var softKeyboardController: SoftKeyboardController

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Injector.getFragmentComponent(this).injectNameIntakeFragment(this)

        setTitle(R.string.intake_name_title)
        // The name field lives in this inflated layout handed to setContentView, and it is looked
        // up later through the fragment's view.
        val rootview = View.inflate(context, R.layout.fragment_intake_name, null)
        setContentView(rootview)

        // LengthFilter stops typing past 20 characters, so in practice only the minimum in
        // isBreadCrumbEnabled can fail.
        view!!.findViewById<AppCompatEditText>(R.id.name).filters = arrayOf(
            CustomInputFilter(InputFilterType.NO_EMOJI),
            InputFilter.LengthFilter(USERNAME_MAX_LENGTH)
        )
    }

    override fun onLoadData() {}

    override fun onResume() {
        super.onResume()
        with(userDetails) {
            // A first name of "-" is not copied into the field, so the field stays empty instead.
            if (firstName != "-") {
                view!!.findViewById<AppCompatEditText>(R.id.name).setText(firstName)
            }
        }

        view?.findViewById<AppCompatEditText>(R.id.name)?.run {
            requestFocus()
            // Selecting all lets the first keystroke replace a prefilled name.
            selectAll()
            softKeyboardController.showKeyboard(this)
        }

        view!!.findViewById<TextView>(R.id.name).addDoneActionListener {
            setUpContent()
        }
        view!!.findViewById<TextView>(R.id.name).addEnterKeyListener {
            setUpContent()
        }

        // Each edit calls onNavigateUp on the listener, as onResume also does below.
        view!!.findViewById<TextView>(R.id.name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                listener?.onNavigateUp()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        listener?.onNavigateUp()
        firebaseAnalyticsInteractor.trackScreen(getAnalyticsScreen())
    }

    override fun setUpContent() {
        softKeyboardController.hideKeyboard(view!!.findViewById<AppCompatEditText>(R.id.name).windowToken)
        // Only the first name changes; the last name is passed through from userDetails unchanged.
        userDetails.setName(getEnteredName(), userDetails.lastName)
        listener?.onNavigateBack()
    }

    override fun getAnalyticsScreen(): AnalyticsScreen = AnalyticsScreen.INTAKE_NAME

    override fun isBreadCrumbEnabled(): Boolean {
        val name = getEnteredName()
        // The length check uses the trimmed text: "  A " trims to "A" (length 1), so it fails,
        // while " Jo " gives "Jo" (length 2), so it passes.
        return name.length >= USERNAME_MIN_LENGTH && name.length <= USERNAME_MAX_LENGTH
    }

    private fun getEnteredName(): String {
        return view!!.findViewById<AppCompatEditText>(R.id.name).text.toString().trim()
    }

    companion object {
        /**
         * Minimum trimmed length for the breadcrumb; the maximum also sets the input's
         * LengthFilter.
         */
        const val USERNAME_MIN_LENGTH = 2
        const val USERNAME_MAX_LENGTH = 20
    }
}
