/*
 * Hosts the developer settings screen: edits to its switches and text fields go one-to-one to
 * DevSettingsPresenter, and the presenter drives the widgets back through the DevSettingsView
 * methods. onCreate must run in order: inflate the layout, inject the presenter, wire every
 * listener, then attach itself as the presenter's view and call loadModel. Because the listeners
 * are wired before loadModel, any value the presenter pushes in through setText or isChecked that
 * changes a widget also fires that widget's listener and goes back to the matching presenter
 * setter. Leaving the screen plays a slide-out animation.
 */
package velrato.android.common.presentation.screen.devsettings.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import velrato.android.common.extensions.visible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.screen.devsettings.presenter.DevSettingsPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.activity_dev_settings.*
import javax.inject.Inject

/**
 * The root view the user sees when he or she opens the DevTools menu.
 */
class DevSettingsActivity : BaseActivity(), DevSettingsView {

    /**
     * Filled by the injector call in onCreate; reading it before that throws
     * UninitializedPropertyAccessException, which is why every listener is registered only after
     * injection.
     */
    @Inject lateinit var presenter: DevSettingsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any synthetic widget reference below, since those
        // references look up views inside this layout.
        setContentView(R.layout.activity_dev_settings)
        CommonInjector.getActivityComponent(this).injectDevSettingsActivity(this)
        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        toolbar.setTitle(R.string.dev_settings)

        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)

        // A CompoundButton reports only real state changes, so setting a switch to the state it
        // already has sends nothing to the presenter.
        devsettings_use_acceptance.setOnCheckedChangeListener { _, isChecked -> presenter.setUseAcceptance(isChecked) }
        devsettings_use_test.setOnCheckedChangeListener { _, isChecked -> presenter.setUseTestServer(isChecked) }
        devsettings_account_act_as_user.setOnCheckedChangeListener { _, isChecked -> presenter.setUseActAsUser(isChecked) }

        // Each keystroke sends the whole current field text rather than the changed span; clearing
        // the field sends an empty string, and any parsing into a number is left to the presenter.
        devsettings_act_as_user_id.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                val actAsUserIdAsString = devsettings_act_as_user_id.text.toString()

                presenter.setActAsUserId(actAsUserIdAsString)
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        devsettings_server_id.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                val testServerId = devsettings_server_id.text.toString()

                presenter.setTestServerId(testServerId)
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        devsettings_test_account_club_id.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                val testAccountClubIdAsString = devsettings_test_account_club_id.text.toString()

                presenter.setTestAccountClubId(testAccountClubIdAsString)
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        devsettings_use_cma_access_screen.setOnCheckedChangeListener { _, isChecked -> presenter.setUseCmaAccessScreen(isChecked) }
        devsettings_use_vg_oauth_login.setOnCheckedChangeListener { _, isChecked -> presenter.setUseOAuth(isChecked) }

        // Unlike the three watchers above, this one reports from afterTextChanged, but it still
        // reads and passes the full field text, so the presenter receives the same kind of value.
        devsettings_kc_idp_hint.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val keyCloakIdpHint = devsettings_kc_idp_hint.text.toString()
                presenter.setKeyCloakIdpHint(keyCloakIdpHint)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        devsettings_vg_oauth_client_id.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val oauthClientId = devsettings_vg_oauth_client_id.text.toString()
                presenter.setOAuthClientId(oauthClientId)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Attaching the view and loading must come last: loadModel may call the view methods
        // below, and since the listeners already exist, loaded values that change a widget also
        // flow back through its listener.
        presenter.view = this
        presenter.loadModel()
    }

    override fun checkUseAcceptance() {
        devsettings_use_acceptance.isChecked = true
    }

    override fun uncheckUseAcceptance() {
        devsettings_use_acceptance.isChecked = false
    }

    override fun checkUseTest() {
        devsettings_use_test.isChecked = true
    }

    override fun uncheckUseTest() {
        devsettings_use_test.isChecked = false
    }

    /**
     * Despite the parameter name, the value goes into the server id field, whose watcher then
     * passes it on to setTestServerId.
     */
    override fun setServerId(virtuagymServerUrl: String) {
        devsettings_server_id.setText(virtuagymServerUrl)
    }

    override fun checkActAsUser() {
        devsettings_account_act_as_user.isChecked = true
    }

    override fun uncheckActAsUser() {
        devsettings_account_act_as_user.isChecked = false
    }

    override fun setActAsUserId(actAsUserId: String) {
        devsettings_act_as_user_id.setText(actAsUserId)
    }

    override fun setTestAccountClubId(testAccountClubId: String) {
        devsettings_test_account_club_id.setText(testAccountClubId)
    }

    /**
     * Only reveals the section; this class has no call that hides it again, so its starting
     * visibility comes from the layout.
     */
    override fun showServerSelection() {
        devsettings_server_selection.visible()
    }

    override fun showActAsUserOptions() {
        devsettings_act_as_user_options.visible()
    }

    override fun showTestAccountClubIdOptions() {
        devsettings_test_account_club_id_options.visible()
    }

    override fun checkCmaAccessScreen() {
        devsettings_use_cma_access_screen.isChecked = true
    }

    override fun uncheckCmaAccessScreen() {
        devsettings_use_cma_access_screen.isChecked = false
    }

    override fun checkVgOauthLogin() {
        devsettings_use_vg_oauth_login.isChecked = true
    }

    override fun uncheckVgOauthLogin() {
        devsettings_use_vg_oauth_login.isChecked = false
    }

    override fun setKcIdpHint(provider: String) {
        devsettings_kc_idp_hint.setText(provider)
    }

    override fun setVgOauthClientId(clientId: String) {
        devsettings_vg_oauth_client_id.setText(clientId)
    }

    /**
     * The transition is overridden right after super.finish, so that every finish slides the
     * screen out to the right instead of using the default animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    companion object
}
