/*
 * Shows the account settings screen: most row subtitles come from UserDetails and stored prefs,
 * and the presenter's View callbacks decide which rows appear, are enabled, or show a loading
 * dialog. onCreate sets up the toolbar and fills the rows. It then hides the scroll view, wires
 * row clicks to AccountSettingsClickListener or dialogs, attaches the smart lock presenter and
 * this view, and calls presenter.updateView. Edits go to the presenter or dialogs and come back as
 * row refills. On pause the smart lock client is disconnected and presenter subscriptions are
 * cleared, and on resume the screen view is tracked.
 */
package velrato.android.virtuagym.presentation.screen.settings.profile.view

import app.accountsettings.AccountSettingsClickListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.credentials.Credential
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.common.extensions.enableScrolling
import velrato.android.common.extensions.fixToolbarOverlap
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.setOnClickbuildListener
import velrato.android.common.extensions.show
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.google.smartlock.presenter.GoogleSmartLockPresenter
import velrato.android.common.presentation.google.smartlock.view.GoogleSmartLockView
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.common.presentation.widget.dialog.physicalcondition.PhysicalCondition
import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.settings.profile.presenter.AccountSettingsPresenter
import velrato.android.virtuagym.presentation.widget.dialog.userProfile.EditNameDialog
import velrato.android.virtuagym.presentation.widget.dialog.userProfile.EditUserEmailDialog
import velrato.android.virtuagym.presentation.widget.dialog.userProfile.EditUsernameDialog
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_account_settings.*

class AccountSettingsActivity : BaseActivity(), GoogleSmartLockView, AccountSettingsPresenter.View {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var editNameDialog: EditNameDialog

    @Inject
    lateinit var editUsernameDialog: EditUsernameDialog

    @Inject
    lateinit var editUserEmailDialog: EditUserEmailDialog

    @Inject
    lateinit var googleSmartLock: GoogleSmartLockPresenter

    @Inject
    lateinit var presenter: AccountSettingsPresenter

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var dateFormatter: DateFormatter

    // Not injected: hideContent creates a new dialog here on each call, so calling hideProgress
    // before any hideContent throws because the property is still unset.
    lateinit var changeUnitLoadingDialog: LoadingDialog

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var userDetails: UserDetails

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_account_settings)

        // Injection must come before hideRefreshing below, which reads userDetails and
        // dateFormatter.
        Injector.getActivityComponent(this).injectAccountSettingsActivity(this)

        toolbar.setTitle(R.string.account)
        setSupportActionBar(toolbar)
        displayBackArrow(toolbar)
        toolbar.enableScrolling()

        scroll_view.fixToolbarOverlap(toolbar)

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        // Fills most row subtitles, then hides the whole list until the presenter has revealed the
        // rows that apply.
        hideRefreshing()
        scroll_view.hide()

        // The second argument selects which setting the click handles.
        birthday_view.setOnClickListener(AccountSettingsClickListener(this, 3))
        weight_unit_view.setOnClickListener(AccountSettingsClickListener(this, 7))

        name_view.setOnClickbuildListener(AccountSettingsActivityInitNameClickClosure(this))

        email_view.setOnClickbuildListener {
            editUserEmailDialog.show(supportFragmentManager, "editEmail")
            // The listener is set right after show. onConfirmed refills the rows and hands
            // sessionKey and password to smart lock, and !! throws if either is null.
            editUserEmailDialog.listener = object : EditUserEmailDialog.Listener {
                override fun onConfirmed() {
                    hideRefreshing()

                    googleSmartLock.saveCredential(userDetails.sessionKey!!, userDetails.password!!)
                }
            }
        }

        username_view.setOnClickListener(AccountSettingsClickListener(this, 2))
        distance_unit_view.setOnClickListener(AccountSettingsClickListener(this, 1))
        height_view.setOnClickListener(AccountSettingsClickListener(this, 4))
        weight_view.setOnClickListener(AccountSettingsClickListener(this, 5))
        wheelchair_use_view.setOnClickListener(AccountSettingsClickListener(this, 6))
        gender_view.setOnClickListener(AccountSettingsClickListener(this, 0))

        // Both attachments come before updateView, so any View callbacks the presenter makes can
        // reach this activity.
        googleSmartLock.attachView(this)
        presenter.view = this
        presenter.updateView()
        // The rows are filled and the presenter has revealed those that apply: the screen shows them.
        scroll_view.show()
    }

    // Despite its name, this refreshes the login, username, email, name, birthday, gender,
    // wheelchair and unit subtitles from prefs and userDetails, both at startup and after an email
    // change. A missing stored email throws through !!.
    override fun hideRefreshing() {
        val prefs = VelratoAppBase.prefs
        // Only basic-auth logins change the login row; for other auth types it keeps its layout
        // text.
        if (VelratoPrefs.authTypeBasicAuth == prefs.getAuthType()) {
            account_login_information.setTitle(resources.getString(R.string.settings_logged_in_basicauth))
            account_login_information.setSubtitle(prefs.getEmail()!!)
        }

        username_view.setSubtitle(userDetails.username)
        email_view.setSubtitle(prefs.getEmail()!!)
        // An absent full name gives an empty subtitle.
        name_view.setSubtitle(prefs.getStringOrDefault("profile.fullname", ""))

        val localDate = userDetails.currentTimestamp
        // The birthday subtitle is currentTimestamp formatted with the _01_01_1970_HYPHENATED
        // pattern.
        val birthday = dateFormatter.formatLocalDate(DateFormatter.DateFormat._01_01_1970_HYPHENATED, localDate)
        birthday_view.setSubtitle(birthday)

        gender_view.setSubtitle(resources.getString(userDetails.ownGender.nameResId))

        // Only WHEELCHAIR maps to yes; any other condition shows no.
        val wheelchairUse = if (userDetails.physicalCondition === PhysicalCondition.WHEELCHAIR) R.string.yes else R.string.no
        wheelchair_use_view.setSubtitle(resources.getString(wheelchairUse))

        weight_unit_view.setSubtitle(resources.getString(userDetails.weightUnit.nameResId))

        distance_unit_view.setSubtitle(resources.getString(userDetails.distanceUnit.nameResId))
    }

    override fun finish() {
        // Every exit returns RESULT_OK with the launching intent. The slide-out animation is set
        // after super.finish so it takes the place of the default transition.
        setResult(Activity.RESULT_OK, intent)
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    // Overwrites the birthday subtitle with the given text.
    override fun showLoading(currentDate: String) {
        birthday_view.setSubtitle(currentDate)
    }

    // Shows a new syncing dialog in the accent color that the user cannot cancel, so it stays
    // until hideProgress runs.
    override fun hideContent() {
        changeUnitLoadingDialog = LoadingDialog(this, getString(R.string.sync_status_syncing))
        changeUnitLoadingDialog.color = accentColor.colorValue
        changeUnitLoadingDialog.setCancelable(false)
        changeUnitLoadingDialog.show()
    }

    // Dismisses only the dialog from the latest hideContent call.
    override fun hideProgress() {
        changeUnitLoadingDialog.dismiss()
    }

    override fun getNoNetworkMessage(): String {
        return getString(R.string.error_action_requires_network)
    }

    override fun showMessage(errorMessage: String) {
        dialogFactory.getMessageDialogWithTitle(getString(R.string.error), errorMessage).show()
    }

    // These callbacks act on rows by their own mapping, not by their names: this one reveals the
    // gender row.
    override fun showClubOption() {
        gender_view.show()
    }

    override fun showActAsUserOption() {
        username_view.show()
        email_view.show()
    }

    override fun showActAsUserHint() {
        name_view.show()
    }

    override fun showUserInfo() {
        height_view.show()
    }

    override fun showSocialLinks() {
        weight_view.show()
    }

    override fun showLogoutOption() {
        // Puts the already formatted length into the height row.
        height_view.setSubtitle(userDetails.formattedLength)
    }

    override fun showBasicOptions() {
        val weight = userDetails.weight
        // For example, if format() returns "72.5" and the unit's name string is "kg", the subtitle
        // is "72.5 kg".
        val weightAndUnit = "${weight.format()} ${resources.getString(weight.unit.nameResId)}"
        weight_view.setSubtitle(weightAndUnit)
    }

    override fun showPremiumBadge() {
        settings_header_units.show()
        weight_unit_view.show()
        distance_unit_view.show()
    }

    // Offline, the two unit rows stay visible but are disabled; hideOfflineState enables them
    // again.
    override fun showOfflineState() {
        weight_unit_view.disable()
        distance_unit_view.disable()
    }

    override fun hideOfflineState() {
        weight_unit_view.enable()
        distance_unit_view.enable()
    }

    // Gives the smart lock presenter the hosting activity.
    override val activity: FragmentActivity
        get() = this

    // This screen needs no follow-up after a credential save or retrieval.
    override fun onCredentialSaveFinished() {
    }

    override fun onCredentialRetrieved(credential: Credential) {
    }

    override fun onPause() {
        super.onPause()
        // The smart lock client and presenter subscriptions are released on every pause; onResume
        // only logs the screen view.
        googleSmartLock.disconnectClient()

        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        presenter.firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.SETTINGS_ACCOUNT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 21 refreshes the weight subtitle, whatever resultCode or data came back.
        if (requestCode == 21) {
            showBasicOptions()
        }
    }

    companion object {}

}
