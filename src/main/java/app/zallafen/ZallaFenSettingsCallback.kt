/*
 * Handles three kinds of Rx result for the device settings presenter. Kind 0 finishes a sync, kind
 * 1 updates the progress text in the sync dialog, and any other kind reacts to a permission
 * result.
 */
package app.zallafen

import android.widget.TextView
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.permission.PermissionResult
import velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter.ZallaFenGoSettingsPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import rx.functions.Action1

class ZallaFenSettingsCallback(private val presenter: ZallaFenGoSettingsPresenter, private val kind: Int) : Action1<Any> {
    override fun call(p: Any?) {
        when (kind) {
            0 -> {
                presenter.syncingDialog.dismiss()

                // The device has to be set before the sync time is stored
                presenter.zallaFenGo

                // Records the finish time in milliseconds as the last sync, then opens the
                // progress tracker on steps.
                val calendar = Timestamp.Factory.now()
                VelratoAppBase.prefs
                        .putLong("device.neo_health_go.last_sync", calendar.timeInMillis)

                presenter.navigator.openFitnessProgressTracker("steps")
            }
            1 -> {
                val progress = p as Int
                // The first value seen while showProgress is set becomes the total; clearing the
                // flag keeps that total fixed.
                if (presenter.syncingDialog.showProgress) {
                    presenter.syncingDialog.syncProgress = progress
                    presenter.syncingDialog.showProgress = false
                }

                // Progress counts what is left, so done equals the total minus progress. A first
                // call with 10 gives 0/10, and a later 7 gives 3/10.
                val successCount = presenter.syncingDialog.syncProgress - progress
                presenter.syncingDialog.message = "${presenter.syncingDialog.context.getString(R.string.sync_status_syncing)} $successCount/${presenter.syncingDialog.syncProgress}"
                presenter.syncingDialog.findViewById<TextView>(androidx.mediarouter.R.id.message).text = presenter.syncingDialog.message
            }
            else -> {
                val permissionResult = p as PermissionResult
                // Granted permissions enable call notifications; a denial only shows the sync
                // progress.
                if (permissionResult.allGranted()) {
                    presenter.zallaFenGoReminderInteractor.enableCallNotification()
                    presenter.view.showReminderDisabled()
                } else {
                    presenter.view.showSyncProgress()
                }
            }
        }
    }

}
