/*
 * Presenter for the device settings screen. Its update methods read the injected model and user
 * details, format values through the resource retriever or date formatter, and push the results to
 * the View. The view and syncing dialog are not injected, so view must be assigned and
 * initSettings called before any update method or hideSyncing runs. hideSyncing cancels any
 * running sync Job, restores the sync button and dismisses the dialog.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter

import android.app.Activity
import android.content.pm.PackageManager

import app.ui.cancel.DialogCancelHandler

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.features.zallafen.domain.model.jstyle.device.go.ZallaFenGoServiceBus
import velrato.android.features.zallafen.domain.model.jstyle.device.go.reminder.ZallaFenGoReminderInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.zallafen.JStyleSyncingDialog
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.model.ZallaFenGoSettingsModel

import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

import kotlinx.coroutines.Job

import rx.subscriptions.CompositeSubscription

class ZallaFenGoSettingsPresenter @Inject constructor() : ScreenPresenter() {

    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var accentColor: AccentColor
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var zallaFenGo: ZallaFenGo
    @Inject
    lateinit var model: ZallaFenGoSettingsModel
    @Inject
    lateinit var activity: Activity
    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var serviceBus: ZallaFenGoServiceBus
    @Inject
    lateinit var dateFormatter: DateFormatter
    @Inject
    lateinit var zallaFenGoReminderInteractor: ZallaFenGoReminderInteractor
    @Inject
    lateinit var permissionRequester: PermissionRequester
    @Inject
    lateinit var packageManager: PackageManager
    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Assigned by the caller rather than injected; every update method writes to it, so calling
     * one before assignment throws.
     */
    lateinit var view: View
    lateinit var syncingDialog: JStyleSyncingDialog
    /**
     * Null until assigned; the safe call in hideSyncing makes a null job a no-op.
     */
    var syncJob: Job? = null
    /**
     * Holds Rx subscriptions so they can be unsubscribed together.
     */
    val subscriptions = CompositeSubscription()

    /**
     * Creates the syncing dialog up front, so a device-not-found event before the first sync can
     * still run hideSyncing.
     */
    fun initSettings() {
        syncingDialog = createSyncingDialog()
    }

    fun updateLastSync() {
        // Produces "date (age)": the model's last sync time formatted with the hyphenated date
        // format, followed by model.age in parentheses, e.g. age 35 ends in "(35)".
        view.showLastSyncDate(String.format("%s (%s)", dateFormatter.formatLocalDate(DateFormatter.DateFormat._1_01_1970_HYPHENATED, model.zallaFenGo.lastSyncTime), model.age))
    }

    fun updateSteps() {
        val steps = model.dailyTargetSteps
        val stepsAsString: String
        // A zero or negative target shows "-" instead of a formatted count, e.g. 0 gives "-" while
        // 8000 goes through R.string.steps.
        if (steps > 0) {
            stepsAsString = resourceRetriever.getFormattedStringWithInt(R.string.steps, steps)
        } else {
            stepsAsString = "-"
        }
        view.showSteps(stepsAsString)
    }

    fun updateDeviceName() {
        view.showDeviceName(resourceRetriever.getString(model.gender.nameResId))
    }

    fun updateUserName() {
        view.showUserName(userDetails.formattedLength)
    }

    fun updateUserAge() {
        view.showUserAge(userDetails.maxHeartRate)
    }

    fun hideSyncing() {
        syncJob?.cancel()
        view.showSyncButton()
        syncingDialog.dismiss()
    }

    fun createSyncingDialog(): JStyleSyncingDialog {
        val syncingDialog = JStyleSyncingDialog(
                activity,
                activity.getString(R.string.connecting))
        // Cancelling the dialog is routed to DialogCancelHandler with this presenter, linking user
        // cancellation back here.
        syncingDialog.setOnCancelListener(DialogCancelHandler(this))
        return syncingDialog
    }

    fun updateSyncButton()  {
        val zallaFenGo = model.zallaFenGo
        // The target comes from shared preferences, not the model, and an absent key defaults to
        // 10000, so it counts as set; e.g. a stored target of 8000 with age 0 and length 180 still
        // gives showSetupIncomplete.
        val hasTarget = VelratoAppBase.prefs.getInt("device.neo_health_go.daily_target", 10000) > 0
        val hasAge = model.age > 0
        val hasLength = model.userDetails.lengthCm > 0

        // Syncing is only offered once target, age and length are all set.
        if (hasTarget && hasAge && hasLength) {
            view.showSyncButton()
        } else {
            view.showSetupIncomplete()
        }
    }

}
