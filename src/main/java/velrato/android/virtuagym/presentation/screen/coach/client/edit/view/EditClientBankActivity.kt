/*
 * Lets a coach edit a client's bank account number, BIC, account holder and holder place. On each
 * resume it loads the client through the presenter's interactor into a load closure. The save item
 * copies the bank form fields onto presenter.client and saves it, with the result going to a save
 * closure. All subscriptions live in presenter.subscriptions and are cleared on pause. The window
 * is marked secure at creation, so screenshots and non-secure displays don't show the bank
 * details.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager.LayoutParams
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.CoachClientBankForm
import velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter.EditClientBankPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter.EditClientBankPresenterLoadSelectedClientBankDetailsSubscriptionClosure
import velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter.EditClientBankPresenterOnSaveButtonPressedSubscriptionClosure
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class EditClientBankActivity : BaseActivity(), EditClientBankPresenter.View {

    @Inject lateinit var presenter: EditClientBankPresenter

    /**
     * Found on each access, so it is only valid after setContentView.
     */
    override val bankForm: CoachClientBankForm
        get() = findViewById(R.id.bank_form)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_client_bank)

        Injector.getActivityComponent(this).injectEditClientBankActivity(this)

        val toolbar = findViewById<BrandAwareToolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        displayCancel(toolbar)
        toolbar.title = getString(R.string.client_info_bank_details)

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)

        // presenter.view must be set before any save, because save reads the form back through it.
        presenter.view = this

        showError()

    }

    /**
     * Despite its name, this only sets FLAG_SECURE on the window, which blocks screenshots and
     * hides the content on non-secure displays. It is called from onCreate.
     */
    override fun showError() {
        window
                .setFlags(
                        LayoutParams.FLAG_SECURE,
                        LayoutParams.FLAG_SECURE
                )

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val toolbar = findViewById<BrandAwareToolbar>(R.id.toolbar)
        toolbar.inflateMenu(R.menu.menu_edit_data)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            val bankForm = presenter.view.bankForm

            // Only these four fields are copied; every other client field keeps the value from the
            // last load.
            presenter.client.accountNumber = bankForm.accountNumber
            presenter.client.bicCode = bankForm.bicCode
            presenter.client.accountHolder = bankForm.accountHolder
            presenter.client.accountPlace = bankForm.holderPlace

            val subscription = presenter.editCoachClientInteractor.saveCoachClient(presenter.client)
                    .subscribeOnSuccess(EditClientBankPresenterOnSaveButtonPressedSubscriptionClosure(presenter))

            // Added so that onPause clears it along with the load subscription.
            presenter.subscriptions.add(subscription)

            return true
        } else if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()

        invalidateOptionsMenu()
        // Each resume reloads the client, replacing any edits made to presenter.client that
        // were never saved.
        val subscription = presenter.editCoachClientInteractor.loadCoachClient()
                .subscribeOnSuccess(EditClientBankPresenterLoadSelectedClientBankDetailsSubscriptionClosure(presenter))
        presenter.subscriptions.add(subscription)
        presenter.firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.EDIT_CLIENT_BANK)
    }

    companion object
}
