/*
 * Implements the login screen's view for AccessPresenter: it links itself to the presenter, then
 * turns presenter callbacks into dialogs shown on the injected activity via DialogFactory,
 * MaterialAlertDialogBuilder or DialogShower. attachPresenter must run before any other callback,
 * because the dialog listeners call back into presenter and presenter.view. Two pieces of dialog
 * state are kept: the current loading dialog, which showLoadingDialog replaces and hideProgress
 * dismisses, and the limited-device picker, which showPasswordExpired dismisses and clears. The
 * device swap and verification prompts lead back into the presenter's login methods with its
 * stored email and password.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.view

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.access.AccessDialogClickListener
import app.cardio.DialogShower
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.api.access.limiteddevice.InstallAvailableForSwapJsonModel
import velrato.android.common.domain.api.access.limiteddevice.LimitedDeviceListJsonModel
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.presentation.widget.dialog.limiteddevicelogin.LimitedDeviceItemPickerDialog
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.Locale
import javax.inject.Inject

class AccessView @Inject constructor() : AccessPresenter.View {

    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var activity: FragmentActivity

    @Inject
    lateinit var accentColor: AccentColor

    /**
     * Assigned only by showLoadingDialog; hideProgress checks isInitialized so it can run before
     * any loading dialog exists.
     */
    lateinit var loadingDialog: LoadingDialog

    lateinit var presenter: AccessPresenter
    lateinit var settings: AccessPresenter.Settings
    /**
     * Holds the open limited-device picker so showPasswordExpired can dismiss it; null when none
     * is tracked.
     */
    var itemPickerDialog: LimitedDeviceItemPickerDialog? = null

    override fun getHostActivity() = activity

    /**
     * Order matters: presenter.view is set before it is read below, so message and showMessage
     * resolve to this view. A logout message from the launching intent is shown once on attach.
     * Credentials are requested only when both smartLockEnabled and smartLockAutoLoginEnabled are
     * true.
     */
    fun attachPresenter(presenter: AccessPresenter, settings: AccessPresenter.Settings) {
        this.settings = settings
        this.presenter = presenter
        this.presenter.view = this
        this.presenter.settings = this.settings
        val message = presenter.view.message
        if (message.isNotEmpty()) {
            presenter.view.showMessage(message)
        }
        if (presenter.settings.smartLockEnabled) {
            presenter.googleSmartLockPresenter.attachView(presenter)
            if (presenter.settings.smartLockAutoLoginEnabled) {
                presenter.googleSmartLockPresenter.requestCredentials()
            }
        }
    }

    override fun showLimitedDevices(
        message: String,
        limitedDeviceListJsonModel: LimitedDeviceListJsonModel
    ) {
        // Picking a device goes through presenter.view, which is this view after attachPresenter,
        // to the swap confirmation.
        val onDeviceItemClicked = object : LimitedDeviceItemPickerDialog.OnListItemClickedListener {
            override fun onItemClicked(
                installAvailableForSwapJsonModel: InstallAvailableForSwapJsonModel
            ) {
                presenter.view.showDeviceSwapOption(installAvailableForSwapJsonModel)
            }
        }
        // Kept in the field so a later showPasswordExpired call can dismiss this picker.
        itemPickerDialog = LimitedDeviceItemPickerDialog(
            activity, message, limitedDeviceListJsonModel, onDeviceItemClicked
        )
        itemPickerDialog?.show()
    }

    override fun showDeviceSwapOption(device: InstallAvailableForSwapJsonModel) {
        val message =
            activity.getString(R.string.limited_device_deactivate_confirmation, device.deviceName)
        val swapDialog = dialogFactory.getPromptDialogWithMessage(message)
        swapDialog.positiveText = activity.getString(R.string.yes)
        swapDialog.setListener(object : OkCancelDialog.Listener {
            // The picker is dismissed first, then isAccessAllowed chooses the login: OAuth with
            // the chosen install GUID, or email login with the stored credentials plus that GUID.
            override fun onOkClicked(dialog: Dialog?) {
                presenter.view.showPasswordExpired()
                if (presenter.view.isAccessAllowed()) {
                    presenter.loginWithVgOauth(device.installGuid)
                } else {
                    presenter.loginWithEmail(
                        presenter.email,
                        presenter.password, device.installGuid
                    )
                }
                dialog?.dismiss()
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }
        })
        swapDialog.show()
    }

    override fun showError(message: String?) {
        // A null message falls back to the network-required text.
        showErrorDialog(message ?: activity.getString(R.string.error_action_requires_network))
    }

    override fun showVerificationNeeded() {
        val dialog = dialogFactory.getPromptDialog(
            R.string.signup_already_email_exists_title,
            R.string.signup_already_email_exists
        )
        dialog.setListener(object : OkCancelDialog.Listener {
            // Confirming retries email login with the stored credentials and no install GUID.
            override fun onOkClicked(dialog: Dialog?) {
                presenter.loginWithEmail(presenter.email, presenter.password, null)
                dialog?.dismiss()
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * Empty when the launching intent has no such extra, which makes attachPresenter skip the
     * logout dialog.
     */
    override val message: String
        get() = activity.intent.getStringExtra("extra_logged_message") ?: ""

    override fun showMessage(logoutMessage: String) {
        val dialog = dialogFactory.getMessageDialogWithTitle(
            activity.getString(R.string.logged_out),
            logoutMessage
        )
        dialog.show()
    }

    override fun isAccessAllowed(): Boolean {
        // True when either the vg_oauth_enabled resource flag or the dev preference is set; the
        // preference defaults to false.
        return activity.resources.getBoolean(R.bool.vg_oauth_enabled) || VelratoAppBase.prefs
            .getBoolean("dev.force_vg_oauth_authentication", false)
    }

    override fun showProgress() {
        showLoadingDialog(R.string.signuplogin_logging_in)
    }

    override fun showSignupError() {
        DialogShower.showDialog(
            R.string.error,
            dialogFactory,
            R.string.error_end_user_requests_cma_access
        )
    }

    override fun showSignupLoading() {
        showLoadingDialog(R.string.signing_up)
    }

    fun showLoadingDialog(messageResId: Int) {
        // Dismisses any previous loading dialog before the reference is replaced, so an earlier
        // one is not left on screen with no way to close it.
        hideProgress()
        loadingDialog = LoadingDialog(activity, messageResId)
        loadingDialog.color = accentColor.getColorValue()
        // Not cancelable, so it stays up until hideProgress or another showLoadingDialog dismisses
        // it.
        loadingDialog.setCancelable(false)
        loadingDialog.show()
    }

    override fun hideProgress() {
        if (::loadingDialog.isInitialized) {
            loadingDialog.dismiss()
        }
    }

    override fun showAccountBlocked() {
        // Each button gets an AccessDialogClickListener bound to this view, with 0 for the unlock
        // button and 1 for the forgot-password button.
        MaterialAlertDialogBuilder(activity)
            .setTitle(activity.getString(R.string.signuplogin_login_error))
            .setMessage(activity.getString(R.string.too_many_login_attempts))
            .setPositiveButton(activity.getString(R.string.unlock_account), AccessDialogClickListener(this, 0))
            .setNegativeButton(activity.getString(R.string.forgot_password_confirm), AccessDialogClickListener(this, 1))
            .show()
    }

    fun showErrorDialog(message: String) {
        val dialog = dialogFactory.getMessageDialogWithTitle(
            activity.getString(R.string.signuplogin_login_error),
            message
        )
        dialog.show()
    }

    override fun showDeviceLimitError() {
        val message = activity.getString(R.string.signuplogin_login_error_message)
        showErrorDialog(message)
    }

    override fun showPasswordExpired() {
        // Acts only while the picker is showing, and clears the reference afterwards. The swap
        // confirmation also calls this to close the picker.
        if (itemPickerDialog?.isShowing == true) {
            itemPickerDialog?.dismiss()
            itemPickerDialog = null
        }
    }

    override fun isTestAccountCredentials(username: String?, password: String?): Boolean {
        // Both values must equal the resource strings; a null argument cannot match, since
        // getString returns a non-null string.
        return activity.getString(
            (R.string.apple_test_account_username)
        ) == username && activity.getString(
            (R.string.apple_test_account_password)
        ) == password
    }

    override fun showLimitReached() {
        DialogShower.showDialog(
            R.string.account_unlocked_title,
            dialogFactory,
            R.string.account_unlocked_message
        )
    }

    override fun showConnectionError() {
        // Joins the error title, a colon, the timeout text and the retry text, so strings A, B and
        // C give "A: B C"; Locale.ENGLISH fixes the formatting locale.
        val message = String.format(
            Locale.ENGLISH,
            "%s: %s %s",
            activity.getString(R.string.error),
            activity.getString(R.string.error_server_timeout),
            activity.getString(R.string.try_again_later)
        )
        showErrorDialog(message)
    }


    override fun showNoNetworkError() {
        showErrorDialog(
            activity.getString(R.string.error_action_requires_network)
        )
    }
}
