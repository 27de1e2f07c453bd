/*
 * Lets a coach edit a client's address on a screen whose content is the address form. Each resume
 * loads the client through the presenter's interactor and hands the result to a load closure. The
 * save menu item copies the form fields onto presenter.client and saves it through the same
 * interactor, passing the result to a save closure. Both subscriptions are collected in
 * presenter.subscriptions, which onPause clears. onCreate must set presenter.view before save
 * runs, because save reads the form back through presenter.view.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.address.CoachClientAddressForm
import velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter.EditClientAddressPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter.EditClientAddressPresenterLoadSelectedClientAddressDetailsSubscriptionClosure
import velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter.EditClientAddressPresenterOnSaveButtonPressedSubscriptionClosure
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class EditClientAddressActivity : BaseActivity(), EditClientAddressPresenter.View {

    @Inject lateinit var presenter: EditClientAddressPresenter

    /**
     * Looked up on every access rather than cached, so it only works after setContentView in
     * onCreate.
     */
    override val addressForm: CoachClientAddressForm
        get() = findViewById(R.id.address_form)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_client_address)

        // Injection must come before the presenter is used below; reading the lateinit presenter
        // earlier would throw.
        Injector.getActivityComponent(this).injectEditClientAddressActivity(this)

        val toolbar = findViewById<BrandAwareToolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        displayCancel(toolbar)
        toolbar.title = getString(R.string.client_info_address)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        presenter.view = this
    }

    /**
     * Inflates into the toolbar itself rather than into the supplied menu; returning true asks for
     * the menu to be shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val toolbar = findViewById<BrandAwareToolbar>(R.id.toolbar)
        toolbar.inflateMenu(R.menu.menu_edit_data)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            val addressForm = presenter.view.addressForm

            presenter.client.street = addressForm.streetName
            presenter.client.streetExtra = addressForm.streetExtra
            presenter.client.zipCode = addressForm.zipcode
            presenter.client.city = addressForm.city
            presenter.client.countryCode = addressForm.selectedCountryCode

            // The save closure receives the result; keeping the subscription lets onPause clear
            // it.
            val subscription = presenter.editCoachClientInteractor.saveCoachClient(presenter.client)
                    .subscribeOnSuccess(EditClientAddressPresenterOnSaveButtonPressedSubscriptionClosure(presenter))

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

        // Makes onCreateOptionsMenu run again.
        invalidateOptionsMenu()
        val subscription = presenter.editCoachClientInteractor.loadCoachClient()
                .subscribeOnSuccess(EditClientAddressPresenterLoadSelectedClientAddressDetailsSubscriptionClosure(presenter))
        presenter.subscriptions.add(subscription)
        presenter.firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.EDIT_CLIENT_ADDRESS)
    }

    companion object
}
