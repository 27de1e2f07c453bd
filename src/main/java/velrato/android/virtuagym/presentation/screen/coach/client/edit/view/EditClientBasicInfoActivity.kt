/*
 * Edits a client's basic details by hosting ClientBasicInfoFragment inside FragmentWrapperActivity
 * and using that fragment as the presenter's view. onCreate relies on createFragment and
 * setupContent having run inside super.onCreate, because right after that call it reads the
 * lateinit fragment and the injected keyboardHelper. Each resume loads the client into a load
 * closure. The save item validates the fragment as a stepper step, copies its values onto
 * presenter.client and saves it. Subscriptions from both calls collect in presenter.subscriptions
 * and are cleared on pause.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.view

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.base.FragmentWrapperActivity
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.basicinfo.ClientBasicInfoFragment
import velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter.EditClientBasicInfoPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter.EditClientBasicInfoPresenterLoadSelectedClientBasicDetailsSubscriptionClosure
import velrato.android.virtuagym.presentation.screen.coach.client.edit.presenter.EditClientBasicInfoPresenterOnSaveButtonPressedSubscriptionClosure
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class EditClientBasicInfoActivity : FragmentWrapperActivity() {

    @Inject lateinit var presenter: EditClientBasicInfoPresenter
    @Inject lateinit var keyboardHelper: AdjustResizeKeyboardHelper

    /**
     * Set only by createFragment; reading it before then throws.
     */
    lateinit var clientBasicInfoFragment: ClientBasicInfoFragment

    override fun createFragment(): Fragment {
        clientBasicInfoFragment = ClientBasicInfoFragment()
        return clientBasicInfoFragment
    }

    override fun setupContent() {
        // Injection happens in this hook rather than in onCreate, so presenter and keyboardHelper
        // are only ready once the hook has run.
        Injector.getActivityComponent(this).injectEditClientBasicInfoActivity(this)
    }

    override fun setupToolbar() {
        super.setupToolbar()

        displayCancel(toolbar)
        supportActionBar?.title = getString(R.string.client_info_general_info)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        keyboardHelper.attach(this)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, findViewById<RelativeLayout>(R.id.screen_container))
        presenter.view = clientBasicInfoFragment
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_data, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            // Step.verifyStep returns null when the form is valid. Otherwise nothing is saved, yet
            // the item is still consumed by returning true.
            if (presenter.view.verifyStep() == null) {
                presenter.client.gender = presenter.view.gender
                presenter.client.firstname = presenter.view.firstName
                presenter.client.lastname = presenter.view.lastName
                // A set birth date goes from Date millis to a Timestamp and is formatted with the
                // _01_01_1970_HYPHENATED pattern. With no date, run is skipped and birthday
                // becomes null.
                val birthDate = presenter.view.birthDate?.run {
                    val birthDate = Timestamp.fromMillis(time)
                    presenter.dateFormatter.formatDate(DateFormatter.DateFormat._01_01_1970_HYPHENATED, birthDate)
                }
                presenter.client.birthday = birthDate
                presenter.client.email = presenter.view.email
                presenter.client.phoneMobile = presenter.view.phoneNumber

                // Only set language if it's not empty
                val language = presenter.view.locale.language
                presenter.client.language = if (TextUtils.isEmpty(language)) null else language

                val subscription = presenter.editCoachClientInteractor.saveCoachClient(presenter.client)
                        .subscribeOnSuccess(EditClientBasicInfoPresenterOnSaveButtonPressedSubscriptionClosure(presenter))

                presenter.subscriptions.add(subscription)
            }

            return true
        } else if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Clearing on pause pairs with the reload on resume, so each visit starts from a fresh
        // load.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()

        // Makes the menu inflate again through onCreateOptionsMenu.
        invalidateOptionsMenu()
        val subscription = presenter.editCoachClientInteractor.loadCoachClient()
                .subscribeOnSuccess(EditClientBasicInfoPresenterLoadSelectedClientBasicDetailsSubscriptionClosure(presenter))
        presenter.subscriptions.add(subscription)
        // The screen is tracked on every resume, not only when it first opens.
        presenter.firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.EDIT_CLIENT_BASIC_INFO)
    }

    companion object

}
