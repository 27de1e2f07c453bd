/*
 * Packs one of fifteen callbacks into a single Rx Action1, so that any of several screens and sync
 * tasks can pass one object where an Action1 is expected. Each constructor stores a fixed kind
 * number, a target and an extra value. When the Action1 fires, call switches on that kind, casts
 * both stored fields and the incoming argument back to the types that constructor took, and runs
 * the matching branch. Construction and call have to agree: a handler built by one constructor
 * only runs the branch for its own kind.
 */
package app.actions

import android.app.Dialog
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Handler
import android.webkit.GeolocationPermissions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.domain.api.access.AccessResponse
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.task.fooddefinition.ForceInsertFoodDefinitionsUsed
import velrato.android.common.domain.sync.task.user.UserSyncTask
import velrato.android.common.extensions.valueIf
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.common.presentation.permission.PermissionResult
import velrato.android.features.zallafen.domain.model.ZallaFenDevice
import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulse
import velrato.android.features.zallafen.domain.model.pulse.ZallaFenPulseHeartRateController
import velrato.android.features.zallafen.presentation.deviceconnection.DeviceConnectionBottomSheetFragment
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.screen.activity.browser.Flow
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter.CheckInBarcodesPresenter
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderActivityClubMapConnectionCallbackMoveCameraToClubLocationClosure
import velrato.android.virtuagym.presentation.screen.cma.customaccess.CmaCustomAccessPresenter
import velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.presenter.ZallaFenConnectionOverviewPresenter
import velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.presenter.OnyxSeScannerCancelListener
import velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.presenter.OnyxSeScannerDeviceListener
import velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.presenter.ScannerCancelListener
import velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.presenter.ScannerDeviceListener
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenter
import velrato.android.virtuagym.presentation.screen.schedule.detail.presenter.ScheduleEventDetailPresenter
import velrato.android.virtuagym.presentation.screen.workout.detail.presenter.WorkoutDetailPresenter
import velrato.android.virtuagym.presentation.widget.dialog.bleScanner.BLEDeviceScannerDialog
import velrato.android.virtuagym.presentation.widget.dialog.bleScanner.OnyxSeDeviceScannerDialog
import velrato.android.virtuagym.presentation.widget.dialog.userProfile.EditUserEmailDialog
import velrato.android.virtuagym.presentation.widget.dialog.userProfile.EditUsernameDialog
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.runBlocking
import listeners.DismissListener
import rx.functions.Action1
import actions.IndexedAction

/**
 * Every constructor sets all three fields, so a handler never changes branch after it is built.
 */
class MultiActionHandler : Action1<Any?> {

    /**
     * Selects the branch in call. The constructors set 0 through 14, one number each, and 14 is
     * reached through the else branch.
     */
    val kind: Int
    /**
     * The main object the branch acts on. Its real type follows from kind, and call recovers it
     * with an unchecked cast.
     */
    val target: Any?
    val extra: Any?

    constructor(target: Dialog?, extra: CheckInBarcodesPresenter) {
        this.kind = 6
        this.target = target
        this.extra = extra
    }

    constructor(target: GeolocationPermissions.Callback?, extra: String?) {
        this.kind = 3
        this.target = target
        this.extra = extra
    }

    /**
     * Kind 0 is for batched food definition inserts. The extra is the action run after all batches
     * have been submitted.
     */
    constructor(target: ForceInsertFoodDefinitionsUsed, extra: CommonOnSuccessUpdateSyncTimestamp) {
        this.kind = 0
        this.target = target
        this.extra = extra
    }

    /**
     * Kind 1 keeps the club list to delete. The Club passed into call is not used by that branch.
     */
    constructor(target: UserSyncTask, extra: List<*>) {
        this.kind = 1
        this.target = target
        this.extra = extra
    }

    constructor(target: ZallaFenDevice, extra: ZallaFenConnectionOverviewPresenter) {
        this.kind = 9
        this.target = target
        this.extra = extra
    }

    constructor(target: ZallaFenPulseHeartRateController.BLEListener, extra: ZallaFenPulseHeartRateController) {
        this.kind = 4
        this.target = target
        this.extra = extra
    }

    constructor(target: ClubFinderActivity.ClubMapConnectionCallback, extra: ClubFinderActivity) {
        this.kind = 7
        this.target = target
        this.extra = extra
    }

    constructor(target: TrainingDetailsPresenter, extra: List<*>) {
        this.kind = 10
        this.target = target
        this.extra = extra
    }

    constructor(target: ScheduleEventDetailPresenter, extra: Flow) {
        this.kind = 11
        this.target = target
        this.extra = extra
    }

    constructor(target: WorkoutDetailPresenter, extra: List<*>) {
        this.kind = 12
        this.target = target
        this.extra = extra
    }

    constructor(target: EditUserEmailDialog, extra: String) {
        this.kind = 13
        this.target = target
        this.extra = extra
    }

    constructor(target: EditUsernameDialog, extra: String) {
        this.kind = 14
        this.target = target
        this.extra = extra
    }

    /**
     * This constructor and the next both take a () -> Unit. The Kotlin compiler tells them apart
     * by the extra's type, which picks kind 5 or kind 8.
     */
    constructor(target: () -> Unit, extra: DeviceConnectionBottomSheetFragment) {
        this.kind = 5
        this.target = target
        this.extra = extra
    }

    constructor(target: () -> Unit, extra: CmaCustomAccessPresenter) {
        this.kind = 8
        this.target = target
        this.extra = extra
    }

    /**
     * Kind 2 wraps another Action1 so the permission requester's subscriptions are cleared once
     * the result has been passed on.
     */
    constructor(target: Action1<Any?>, extra: PermissionRequester) {
        this.kind = 2
        this.target = target
        this.extra = extra
    }

    /**
     * The argument's type depends on kind. It can be a list, a PermissionResult, a GATT
     * characteristic, a Club, an AccessResponse, a number, a Pair or an ApiResponse. A wrong type
     * throws ClassCastException at the cast.
     */
    override fun call(arg: Any?) {
        when (kind) {
            0 -> {
                val target = target as ForceInsertFoodDefinitionsUsed
                val finishWithSuccessSyncAction = extra as CommonOnSuccessUpdateSyncTimestamp
                val foodDefinitions = arg as List<Nothing>

                // split this into different batches
                val batchMaxSize = 200
                // Start offset of the current batch. It grows by batchMaxSize on each pass until
                // it reaches the list size.
                var batchIndex = 0
                while (batchIndex < foodDefinitions.size) {
                    val newLimit = batchIndex + batchMaxSize
                    // The end is clamped to the list size. With 450 items the batches are [0,200),
                    // [200,400) and [400,450).
                    val batchLimit = if (newLimit >= foodDefinitions.size) {
                        foodDefinitions.size
                    } else {
                        newLimit
                    }
                    // Each batch gets its own subscription, with IndexedAction.INTEGER_HANDLER_3
                    // as the success handler and OnErrorLogException as the error handler.
                    target.foodDefinitionDataMapper.insertOrUpdate(foodDefinitions.subList(batchIndex, batchLimit)).subscribe(
                        IndexedAction.INTEGER_HANDLER_3, OnErrorLogException()
                    )
                    batchIndex = newLimit
                }
                // This runs once after the loop. It also runs for an empty list, when the loop
                // body never executes.
                finishWithSuccessSyncAction.call()
            }
            1 -> {
                val target = target as UserSyncTask
                val clubs = extra as List<Club>
                val club = arg as Club?
                runBlocking {
                    // runBlocking blocks the calling thread until deleteClubs has finished. It
                    // gets a mutable copy, so the stored list is not handed over directly.
                    UserSyncTask.deleteClubs(target, clubs.toMutableList())
                }
            }
            2 -> {
                val target = target as Action1<Any?>
                val extra = extra as PermissionRequester
                val result = arg as PermissionResult?
                target.call(result)
                extra.subscriptions.clear()
            }
            3 -> {
                val target = target as GeolocationPermissions.Callback?
                val extra = extra as String?
                val result = arg as PermissionResult
                // GeolocationPermissions.Callback.invoke takes an origin, whether to allow it, and
                // whether to retain that decision. Both flags are given the same value here. A
                // null callback makes either path do nothing.
                if (result.allGranted()) {
                    target?.invoke(extra, true, true)
                } else {
                    target?.invoke(extra, false, false)
                }
            }
            4 -> {
                val target = target as ZallaFenPulseHeartRateController.BLEListener
                val controller = extra as ZallaFenPulseHeartRateController
                // This argument is expected to be a heart rate measurement characteristic. Its
                // flags byte is at offset 0 and the reading starts at offset 1.
                val characteristic = arg as BluetoothGattCharacteristic

                // Bit 0 of the value's flags byte picks the value width: clear means one unsigned
                // byte, set means a 16-bit unsigned value.
                val flag = when (characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0) and 1) {
                    0 -> BluetoothGattCharacteristic.FORMAT_UINT8
                    else -> BluetoothGattCharacteristic.FORMAT_UINT16
                }

                // The reading is taken at offset 1 with the width chosen above. For example, flags
                // 0x00 followed by 0x48 gives 72 bpm.
                val bpm = characteristic.getIntValue(flag, 1)

                Logger.logWithTag("ZallaFenPulseHeartRateController : BPM : $bpm", null)

                // The !! throws if the controller has no listener at the moment a reading arrives.
                controller.listener!!.onHeartRate(bpm)
            }
            5 -> {
                val target = target as (() -> Unit)
                val extra = extra as DeviceConnectionBottomSheetFragment
                val result = arg as PermissionResult
                if (result.allGranted()) {
                    // The stored action runs only when every requested permission was granted.
                    target()
                } else {
                    // On any denial, a location prompt dialog is shown and the stored action is
                    // not run.
                    extra.dialogFactory.getPromptDialog(
                        R.string.enable_location,
                        R.string.request_location_permission
                    ).show()
                }
            }
            6 -> {
                val target = target as Dialog?
                val extra = extra as CheckInBarcodesPresenter
                val deleted = arg as Int?
                target?.dismiss()
                extra.loadCheckInBarcodes()
            }
            7 -> {
                val target = target as ClubFinderActivity.ClubMapConnectionCallback
                val clubFinderActivity1 = extra as ClubFinderActivity
                val club = arg as Club?

                if (club != null) {
                    // Cluster refresh is switched off before the camera moves to the club.
                    clubFinderActivity1.clusterManager!!.refreshEnabled = false

                    // A club without GPS coordinates throws here. The first component is used as
                    // latitude and the second as longitude, matching LatLng's constructor order.
                    val coordinates = club.getGpsCoordinates()!!
                    val latLng = LatLng(coordinates.component1().toDouble(), coordinates.component2().toDouble())
                    val myZoom = 11f
                    val myPos = CameraPosition.Builder().apply {
                        this.target(latLng)
                        zoom(myZoom)
                    }.build()

                    val mMap: GoogleMap = clubFinderActivity1.googleMap
                    mMap.moveCamera(CameraUpdateFactory.newCameraPosition(myPos))

                    // The follow-up closure runs 800 ms later on the handler's looper. It receives
                    // both the activity and this handler.
                    val handler = Handler()
                    handler.postDelayed(
                        ClubFinderActivityClubMapConnectionCallbackMoveCameraToClubLocationClosure(clubFinderActivity1, handler),
                        800L
                    )
                } else {
                    // With no club, the camera jumps to the fixed parisLatLng point at zoom 4
                    // instead of zoom 11.
                    val parisLatLng = LatLng(48.8534100, 2.3488000)

                    val mMap: GoogleMap = clubFinderActivity1.googleMap
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(parisLatLng, 4f))
                }
            }
            8 -> {
                val target = target as (() -> Unit)
                val extra = extra as CmaCustomAccessPresenter
                val accessResponse = arg as AccessResponse?
                if (accessResponse != null) {
                    if (accessResponse.isSuccessful) {
                        // On success the stored continuation runs, and progress is not hidden on
                        // this path.
                        target()
                    } else {
                        extra.accessView.hideProgress()
                        // Checks run in order. A response that is both device-limited and
                        // unauthorized shows the account-blocked view.
                        when {
                            accessResponse.isDeviceLimitReached -> {
                                extra.accessView.showAccountBlocked()
                            }
                            accessResponse.isUnauthorized -> {
                                val accessView = extra.accessView
                                accessView.showErrorDialog(
                                    accessView.activity.getString(
                                        R.string.signuplogin_login_error_message
                                    )
                                )
                            }
                            else -> {
                                // Any other failure shows the response's own message.
                                extra.accessView.showError(accessResponse.getMessage())
                            }
                        }
                    }
                } else {
                    extra.accessView.hideProgress()
                    extra.accessView.showConnectionError()
                }
            }
            9 -> {
                val target = target as ZallaFenDevice
                val extra = extra as ZallaFenConnectionOverviewPresenter
                val result = arg as PermissionResult
                // Without every permission granted, no scanner is created and the location error
                // message is shown.
                if (result.allGranted()) {
                    // ONYX_SE devices get their own scanner dialog. Every other model uses the
                    // generic BLE scanner.
                    if (target.model == ZallaFenDevice.Model.ONYX_SE) {
                        // The dialog is stored on the presenter before its cancel and dismiss
                        // listeners are attached and before the view shows it.
                        var onyxSeScannerDeviceListener = OnyxSeScannerDeviceListener(extra, target)
                        extra.onyxSeScannerDialog = OnyxSeDeviceScannerDialog(
                            extra.context,
                            onyxSeScannerDeviceListener
                        )
                        extra.onyxSeScannerDialog.mListener =
                            OnyxSeScannerCancelListener(extra)
                        // The second argument of DismissListener is 0 for the Onyx SE dialog and 1
                        // for the generic scanner below.
                        extra.onyxSeScannerDialog.setOnDismissListener(
                            DismissListener(extra, 0)
                        )
                        extra.view.showOnyxSeScanner(
                            extra.onyxSeScannerDialog
                        )
                    } else {
                        val scannerDeviceListener = ScannerDeviceListener(extra, target)
                        // For a pulse device the title is whatever valueIf returns. When that is
                        // null, the device's displayName is used instead, and the !! throws if
                        // both are null.
                        val scannerDialogTitle = (valueIf(
                            target is ZallaFenPulse,
                            ""
                        ) ?: target.displayName)!!
                        extra.scannerDialog = BLEDeviceScannerDialog(
                            extra.context,
                            scannerDialogTitle,
                            scannerDeviceListener
                        )
                        extra.scannerDialog.mListener =
                            ScannerCancelListener(extra)
                        extra.scannerDialog.setOnDismissListener(
                            DismissListener(extra, 1))
                        extra.view.showBleScanner(
                            extra.scannerDialog
                        )
                    }
                } else {
                    extra.view.showErrorMessage(
                        R.string.enable_location,
                        R.string.request_location_permission
                    )
                }
            }
            10 -> {
                val target = target as TrainingDetailsPresenter
                val activityItems = extra as List<ActivityDiaryDayItem>
                val activityInfoList = arg as List<ActivityInfo>
                var foundWeightToSet = false
                // Each ActivityInfo is matched to a diary item by comparing the item's activityId
                // with the activity's localId. The !! throws if an entry has no activity.
                for (activityInfo in activityInfoList) {
                    val activityItem = activityItems.firstOrNull {
                        it.activityId == activityInfo.activity!!.localId
                    }
                    // When no item matches or the item has no editable data, continue moves on to
                    // the next ActivityInfo.
                    for (set in activityItem?.editableData?.sets ?: continue) {
                        // Only the first set of the activity is used, and its weight is copied
                        // into every editable set of the item that has no weight; sets with their
                        // own weight keep it.
                        val highestScoringSet = activityInfo.activity?.sets?.first()
                        if (highestScoringSet == null) continue
                        // For example, an editable set with weight 0 takes the first set's weight
                        // of 20. A set already at 15 keeps 15.
                        if (set.weight.value <= 0 && (highestScoringSet.weight?.value ?: 0f) > 0) {
                            set.weight = highestScoringSet.weight
                            foundWeightToSet = true
                        }
                    }
                }
                // The confirmation and redraw happen only when at least one weight was copied.
                if (foundWeightToSet) {
                    target.showConfirmation(
                        target.activity.getString(R.string.weight_calculated_explanation)
                    )
                    // The edited items are the ones the presenter's list holds, so showing that
                    // list again redraws them with the copied weights.
                    target.view.showItems(target.listItems)
                }
            }
            11 -> {
                val target = target as ScheduleEventDetailPresenter
                val flow = extra as Flow
                val eventModifiedResponse = arg as Number?
                target.view.hideLoading()
                target.syncWorkerManager.enqueueUniqueSync(
                    FitnessSyncWorkerType.ACTIVITY_SYNC.type
                )
                // Only the booking flow logs the join-class analytics event.
                if (flow == Flow.EVENT_BOOKED) {
                    target.analyticsInteractor.trackActionWithParameters(
                        AnalyticsEvent.ACTION_JOIN_CLASS,
                        target.buildAnalyticsParameters()
                    )
                }
                // The !! throws if the presenter has no schedule event at this point.
                target.view.onFlowCompleted(flow, target.scheduleEvent!!)
            }
            12 -> {
                val target = target as WorkoutDetailPresenter
                val mUserWeights = extra as List<*>
                // The pair holds the created plan definition, which may be null, and the new club
                // plan definition's local id.
                val planDefinition = arg as Pair<PlanDefinition?, Long>
                val newClubPlanDefinitionLocalId = planDefinition.second
                val cp = planDefinition.first
                // All of the steps below run only when a plan definition is present.
                if (cp != null) {
                    // The analytics event carries the plan's name and remote id as content
                    // parameters.
                    val builder = AnalyticsParameterBuilder()
                    builder.addParameter(AnalyticsParameterEvent.CONTENT_NAME, cp.name)
                    builder.addParameter(AnalyticsParameterEvent.CONTENT_ID, cp.remoteId.toString())
                    target.analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_ADD_WORKOUT, builder)

                    if (target.isPremiumUserWithoutCredits) {
                        // Premium users without credits are shown an error message built from the
                        // size of the stored weights list.
                        target.view.showErrorMessage(mUserWeights.size)
                    }
                    target.view.hideLoading()
                    target.view.onPlanDefinitionCreated(newClubPlanDefinitionLocalId)
                }
            }
            13 -> {
                val target = target as EditUserEmailDialog
                val extra = extra as String
                val response = arg as ApiResponse?
                target.loadingDialog?.dismiss()
                // The value stored is the email captured at construction, not anything read from
                // the response.
                VelratoAppBase.prefs.setEmail(extra)
                target.listener?.onConfirmed()
                target.dismiss()
            }
            else -> {
                val target = target as EditUsernameDialog
                val extra = extra as String
                val response = arg as ApiResponse?
                target.loadingDialog?.dismiss()
                // The username captured at construction is saved under the profile.username key
                // before the listener is told and the dialog closes.
                VelratoAppBase.prefs.putString("profile.username", extra)
                target.listener?.onConfirmed()
                target.dismiss()
            }
        }
    }
}
