/*
 * Hosts a two-step stepper that collects a new client's details for a coach and saves the client
 * when the last step completes. The activity exposes each step's form views to the
 * AddClientPresenter, which drives paging, saving and screen tracking. Setup in onCreate runs in
 * this order: layout, then injection, toolbar and system bars, then the stepper adapter and
 * listener, and finally the presenter link. The presenter's subscriptions are cleared on pause.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.view

import android.content.Context
import app.map.ViewActionRunnable
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.stepstone.stepper.StepperLayout
import com.stepstone.stepper.VerificationError
import velrato.android.common.data.contact.ContactRetriever
import velrato.android.common.extensions.applyBrandToToolbar
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.AddClientPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientAddressPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientBankInfoPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.AddClientAdvancedInfoFragment
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.ClientBasicInfoView
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_add_client.*
import javax.inject.Inject

class AddClientActivity : BaseActivity(), AddClientPresenter.View {

    @Inject lateinit var dialogFactory: DialogFactory

    @Inject lateinit var keyboardHelper: AdjustResizeKeyboardHelper

    @Inject lateinit var presenter: AddClientPresenter

    @Inject lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_client)

        Injector.getActivityComponent(this).injectAddClientActivity(this)

        keyboardHelper.attach(this)
        setSupportActionBar(toolbar)
        displayCancel(toolbar)
        toolbar.title = getString(R.string.coach_create_client)
        applyBrandToToolbar(toolbar)

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.bg_screen_primary, screen_container)

        // The adapter supplies steps 0 and 1, and the view getters below look them up by those
        // same positions.
        stepperLayout.adapter = AddClientStepperAdapter(supportFragmentManager, this)
        stepperLayout.setListener(object : StepperLayout.StepperListener {
            // Completing the last step asks the presenter to save, each step change re-tracks the
            // screen, and return and verification errors are ignored.
            override fun onCompleted(completeButton: View?) {
                presenter.saveCoachClient()
            }

            override fun onStepSelected(newStepPosition: Int) {
                presenter.trackScreen()
            }

            override fun onReturn() {}

            override fun onError(verificationError: VerificationError?) {}
        })

        // onBackPressed reaches this activity through presenter.view, so the link must be set
        // before the user can press back.
        presenter.view = this
        // The complete button starts enabled and in the accent colour.
        showSaveSuccess()

        // Runs once the stepper has laid out its steps
        stepperLayout.post(ViewActionRunnable(this))
    }

    override fun onPause() {
        super.onPause()
        // Clearing here drops any presenter work still running when the screen leaves the
        // foreground; onResume only tracks the screen again and starts no new work.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        presenter.trackScreen()
    }

    override fun showProgress() {
        val message = resources.getString(R.string.error_action_requires_network)
        dialogFactory.getMessageDialogFromText(message).show()
    }

    override fun showError() {
        navigator.closeActivity()
        navigator.openCoachClientDetail(false, true)
    }

    override fun hideProgress() {
        stepperLayout.setCompleteButtonEnabled(false)
        stepperLayout.setCompleteButtonColor(ContextCompat.getColor(this, R.color.button_background_disabled))
    }

    override val basicInfoView: ClientBasicInfoView
        get() {
        // The step 0 fragment must implement ClientBasicInfoView, or this cast throws
        // ClassCastException.
        return (stepperLayout.adapter.findStep(0) as ClientBasicInfoView)
    }

    override val addressView: ClientAddressPresenter.View
        get() {
        (stepperLayout.adapter.findStep(1) as AddClientAdvancedInfoFragment).run {
            // The address and bank forms are child views inside the step 1 fragment's layout,
            // found by id and cast to the presenter's view interfaces.
            return view?.findViewById<View>(R.id.address_form) as ClientAddressPresenter.View
        }
    }

    override val bankInfoView: ClientBankInfoPresenter.View
        get() {
        (stepperLayout.adapter.findStep(1) as AddClientAdvancedInfoFragment).run {
            return view?.findViewById<View>(R.id.bank_form) as ClientBankInfoPresenter.View
        }
    }

    override val currentPage: Int
        get() {
        return stepperLayout.currentStepPosition
    }

    override fun showPage(index: Int) {
        // Setting the position moves the stepper, and currentPage reads the same value back.
        stepperLayout.currentStepPosition = index
    }

    override fun showSaveSuccess() {
        stepperLayout.setCompleteButtonEnabled(true)
        stepperLayout.setCompleteButtonColor(ContextCompat.getColor(this, R.color.accent))
    }

    override val contactDetails: ContactRetriever.ContactDetails?
        get() {
        // This is an optional extra, so the value is null when the activity is started without
        // contact details.
        return intent.getSerializableExtra("extra_contact_details") as ContactRetriever.ContactDetails?
    }

    override fun onBackPressed() {
        // Back moves one step at a time, for example from page 1 to page 0, and only finishes the
        // activity from page 0.
        val currentPage = presenter.view.currentPage

        if (currentPage > 0) {
            presenter.view.showPage(currentPage - 1)
        } else {
            presenter.view.finish()
        }
    }

    override fun showKeyboard() {
        if (currentFocus != null) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The window token comes from the focused view, so nothing is done when no view has
            // focus.
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    companion object
}
