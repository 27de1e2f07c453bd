/*
 * Shows and changes whether support staff may access the current user's account. The activity
 * wires a presenter by hand in onCreate. onResume loads the current state with a GET request, and
 * the confirmation dialogs send a PUT that grants (true) or revokes (false) access. Every
 * request's subscription goes into the presenter's subscriptions, and onPause clears them, so
 * results only reach the view between resume and pause. Results come back through presenter
 * closures, which call the View methods here to switch the toggle, subtitle, loader and fades.
 */
package velrato.android.common.presentation.screen.grantaccess.view

import velrato.android.common.data.api.response.ApiResponse
import rx.functions.Func1
import app.actions.FunctionCallAction
import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.ui.cancel.DialogCancelHandler
import app.ui.click.ClickHandler
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.api.ApiClient
import velrato.android.common.data.api.errorhandling.ApiErrorHandler
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.supportaccess.request.SupportAccessApiRequestGet
import velrato.android.common.domain.api.supportaccess.request.SupportAccessApiRequestPut
import velrato.android.common.domain.api.supportaccess.requester.SupportAccessRequester
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.applyIOSchedulers
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.setTextWithOptionalMarkdown
import velrato.android.common.extensions.visible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerActivityComponent
import velrato.android.common.injection.module.ActivityModule
import velrato.android.common.injection.module.ProModule
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.screen.grantaccess.model.SupportAccessInteractor
import velrato.android.common.presentation.screen.grantaccess.presenter.GrantAccessSettingsPresenter
import velrato.android.common.presentation.screen.grantaccess.presenter.GrantAccessSettingsPresenterGrantAccessOnSuccessClosure
import velrato.android.common.presentation.screen.grantaccess.presenter.GrantAccessSettingsPresenterLoadGrantAccessDetailsOnErrorClosure
import velrato.android.common.presentation.screen.grantaccess.presenter.GrantAccessSettingsPresenterLoadGrantAccessDetailsOnSuccessClosure
import velrato.android.common.presentation.screen.grantaccess.presenter.GrantAccessSettingsPresenterOnChangeAccessErrorClosure
import velrato.android.common.presentation.screen.grantaccess.presenter.GrantAccessSettingsPresenterRevokeAccessOnSuccessClosure
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar
import velrato.android.virtuagym.pro.sportgooi.R
import java.text.DateFormat
import java.util.Objects
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_grant_access_settings.*
import support.access.SupportAccessResponseMapper

/**
 * Settings screen where the user can grant or revoke access for support.
 */
class GrantAccessSettingsActivity : BaseActivity(), GrantAccessSettingsPresenter.View {

    companion object {
        /**
         * Length of every alpha fade run by fadeIn and fadeOut.
         */
        private const val FADE_ANIMATION_DURATION_IN_MS: Long = 200
    }

    @Inject
    lateinit var presenter: GrantAccessSettingsPresenter

    @Inject
    lateinit var accent: AccentColor

    @Inject
    lateinit var dialogFactory: DialogFactory

    /**
     * Holds only the most recent progress dialog; while it is null, hideChangeProgress does
     * nothing.
     */
    var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_grant_access_settings)

        // The presenter, interactor, requester and API client are built by hand from this
        // component rather than field-injected. Each nested apply sets its dependencies before its
        // owner is assigned upward.
        val activityComponent = DaggerActivityComponent(ActivityModule(this), ProModule(), CommonInjector.getApplicationComponent())
        dialogFactory = activityComponent.dialogFactory()

        val grantAccessSettingsPresenter = GrantAccessSettingsPresenter().apply {
            lifecycle = activityComponent.lifecycleProvider.get()
            supportAccessInteractor = SupportAccessInteractor().apply {
                userDetails = activityComponent.userDetails()
                supportAccessRequester = SupportAccessRequester().apply {
                    apiClient = ApiClient().apply {
                        val retriever = activityComponent.applicationComponent.resourceRetriever()
                        // Fails fast with a NullPointerException if the component yields no
                        // resource retriever, rather than leaving the client half-configured.
                        Objects.requireNonNull(retriever, "Cannot return null from a non-@Nullable component method")
                        resourceRetriever = retriever
                        apiErrorHandler = ApiErrorHandler()
                    }
                }
            }
            firebaseAnalyticsInteractor = activityComponent.firebaseAnalyticsInteractor()
        }
        presenter = grantAccessSettingsPresenter
        val accentColor = activityComponent.applicationComponent.accentColor()
        Objects.requireNonNull(accentColor, "Cannot return null from a non-@Nullable component method")
        accent = accentColor

        setSupportActionBar(findViewById<BrandAwareToolbar>(R.id.toolbar))
        // The !! cannot fail here, because the toolbar was installed as the action bar on the
        // previous line.
        supportActionBar!!.setTitle(R.string.grant_access_for_support)
        displayBackArrow(toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)

        info.setTextWithOptionalMarkdown(getString(R.string.grant_access_description))

        // Taps anywhere on the switch row, not just the switch, go to a ClickHandler bound to this
        // activity.
        grant_access_switch_container.setOnClickListener(ClickHandler(this))

        // Assigned last, after the views exist, because onResume and the dialog callbacks reach
        // back into the activity through presenter.view.
        presenter.view = this
    }

    override fun onResume() {
        super.onResume()
        val settingsPresenter = presenter
        // Shows the spinner and fades out the no_connection view, so a previous load error is
        // hidden while the state is fetched again.
        settingsPresenter.view.showLoader()
        settingsPresenter.view.hideChangeAccessDialog()
        val onSuccess = GrantAccessSettingsPresenterLoadGrantAccessDetailsOnSuccessClosure(settingsPresenter)
        val onError = GrantAccessSettingsPresenterLoadGrantAccessDetailsOnErrorClosure(settingsPresenter)
        val interactor = settingsPresenter.supportAccessInteractor
        // GET for the current user; mapper mode 0 turns the raw ApiResponse into
        // SupportAccessDetails before the success closure sees it. The request runs on the IO
        // schedulers, and its subscription is tracked so onPause can drop it.
        val subscription = interactor.supportAccessRequester.sendRequest(SupportAccessApiRequestGet(interactor.getCurrentUserId()))
                .map(SupportAccessResponseMapper(interactor, 0) as Func1<ApiResponse, SupportAccessInteractor.SupportAccessDetails>)
                .applyIOSchedulers()
                .subscribe(FunctionCallAction(onSuccess, 5), FunctionCallAction(onError, 6))
        settingsPresenter.subscriptions.add(subscription)
        // The screen is reported to analytics on every resume, not only on first creation.
        settingsPresenter.firebaseAnalyticsInteractor.trackScreen(AnalyticsScreen.SETTINGS_GRANT_ACCESS)
    }

    override fun finish() {
        super.finish()
        // Replaces the default exit transition with a slide-out to the right.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onPause() {
        super.onPause()
        presenter.subscriptions.clear()
        // A dropped change has no callback left to close its progress dialog, so it is closed here.
        hideChangeProgress()
    }

    /**
     * Builds a new, non-cancelable LoadingDialog on each call, so the user cannot dismiss it. It
     * stays open until hideChangeProgress or onPause closes it.
     */
    override fun showChangeProgress() {
        val dialog = LoadingDialog(this, R.string.please_wait)
        loadingDialog = dialog
        dialog.color = accent.colorValue
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    override fun hideChangeProgress() {
        loadingDialog?.dismiss()
    }

    override fun showChangeAccessDialog() {
        // Confirmation prompt for granting access, with Accept and Decline replacing the factory's
        // default button labels.
        val alertDialog = dialogFactory.getPromptDialog(R.string.dialog_confirmation_title, R.string.grant_access)
        alertDialog.positiveText = getString(R.string.accept)
        alertDialog.negativeText = getString(R.string.decline)

        alertDialog.setListener(object : OkCancelDialog.Listener {
            override fun onOkClicked(dialog: Dialog?) {
                val settingsPresenter = presenter
                // The progress dialog opens before the PUT is sent. The success or error closure
                // is expected to close it, or onPause does.
                settingsPresenter.view.showChangeProgress()
                val onSuccess = GrantAccessSettingsPresenterGrantAccessOnSuccessClosure(settingsPresenter)
                val interactor = settingsPresenter.supportAccessInteractor
                // PUT with true grants access; mapper mode 1 converts the response into
                // SupportAccessDetails for the grant success closure.
                val single = interactor.supportAccessRequester.sendRequest(SupportAccessApiRequestPut(interactor.getCurrentUserId(), true))
                        .map(SupportAccessResponseMapper(interactor, 1) as Func1<ApiResponse, SupportAccessInteractor.SupportAccessDetails>)
                        .applyIOSchedulers()
                val successAction = FunctionCallAction(onSuccess, 7)
                val onError = GrantAccessSettingsPresenterOnChangeAccessErrorClosure(settingsPresenter)
                val subscription = single.subscribe(successAction, FunctionCallAction(onError, 8))
                settingsPresenter.subscriptions.add(subscription)
                dialog?.dismiss()
            }

            override fun onCancelClicked(dialog: Dialog?) {
                // cancel() rather than dismiss() fires the cancel listener, so Decline is handled
                // the same way as a back press or an outside tap.
                dialog?.cancel()
            }
        })
        // Only the grant prompt routes cancellation to a DialogCancelHandler bound to this
        // activity.
        alertDialog.setOnCancelListener(DialogCancelHandler(this))
        alertDialog.show()
    }

    override fun showGrantAccessSettings() {
        fadeIn(container)
    }

    override fun showLoadError() {
        fadeIn(no_connection)
    }

    override fun showErrorMessage(message: String) {
        // A new message dialog is created for each error, so repeated errors stack separate
        // dialogs.
        dialogFactory.getMessageDialogFromText(message).show()
    }

    override fun showLoader() {
        loader.visibility = View.VISIBLE
    }

    override fun hideLoader() {
        loader.visibility = View.GONE
    }

    override fun hideGrantAccessSettings() {
        fadeOut(container)
    }

    override fun showRevokeAccessDialog() {
        // Revoke prompt keeps the factory's default button labels and has no cancel listener.
        val alertDialog = dialogFactory.getPromptDialog(R.string.dialog_confirmation_title, R.string.revoke_access)
        alertDialog.setListener(object : OkCancelDialog.Listener {
            override fun onOkClicked(dialog: Dialog?) {
                val settingsPresenter = presenter
                settingsPresenter.view.showChangeProgress()
                val onSuccess = GrantAccessSettingsPresenterRevokeAccessOnSuccessClosure(settingsPresenter)
                val interactor = settingsPresenter.supportAccessInteractor
                // PUT with false revokes access. Unlike the grant path, the response is not
                // mapped, so the revoke success closure receives the raw ApiResponse.
                val single = interactor.supportAccessRequester.sendRequest(SupportAccessApiRequestPut(interactor.getCurrentUserId(), false))
                        .applyIOSchedulers()
                val successAction = FunctionCallAction(onSuccess, 9)
                val onError = GrantAccessSettingsPresenterOnChangeAccessErrorClosure(settingsPresenter)
                val subscription = single.subscribe(successAction, FunctionCallAction(onError, 10))
                settingsPresenter.subscriptions.add(subscription)
                dialog?.dismiss()
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }
        })
        alertDialog.show()
    }

    override fun hideChangeAccessDialog() {
        // Despite its name, this only fades out the no_connection error view.
        fadeOut(no_connection)
    }

    override fun showAccessUntilDate(timestamp: Timestamp) {
        grant_access_switch.isChecked = true
        // Medium date with short time, in the device's default locale and time zone.
        val dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        // The formatted date fills the granted_till string resource, and the subtitle becomes
        // visible.
        grant_access_subtitle.setText(getString(R.string.granted_till, dateFormat.format(timestamp.timeInMillis)))
        grant_access_subtitle.visible()
    }

    override fun showAccessRevoked() {
        grant_access_switch.isChecked = false
        // The String? cast selects the text overload of setText; gone() then removes the subtitle
        // from the layout entirely.
        grant_access_subtitle.setText(null as String?)
        grant_access_subtitle.gone()
    }

    fun fadeIn(view: View) {
        // Only alpha changes; visibility is left untouched, so a faded-out view still takes up its
        // space in the layout. The animation starts on its own without an explicit start call.
        view.animate().alpha(1f).setDuration(FADE_ANIMATION_DURATION_IN_MS)
    }

    fun fadeOut(view: View) {
        view.animate().alpha(0f).setDuration(FADE_ANIMATION_DURATION_IN_MS)
    }
}
