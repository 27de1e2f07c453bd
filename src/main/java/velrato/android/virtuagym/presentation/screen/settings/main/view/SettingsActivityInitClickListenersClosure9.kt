/*
 * Spins the sync settings item's icon and starts a full fitness sync when the item is tapped. The
 * rotation repeats until something else clears it. Through the presenter, any live timer
 * subscription is cancelled and the view shows sync as disabled before the sync work is enqueued.
 * Three presenter callbacks then observe the state of that work.
 */
package velrato.android.virtuagym.presentation.screen.settings.main.view

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import velrato.android.common.extensions.observeWorkState
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.settings.main.presenter.SettingsPresenterOnSyncSettingsClickedClosure
import velrato.android.virtuagym.presentation.screen.settings.main.presenter.SettingsPresenterOnSyncSettingsClickedClosure2
import velrato.android.virtuagym.presentation.screen.settings.main.presenter.SettingsPresenterOnSyncSettingsClickedClosure3
import velrato.android.virtuagym.presentation.widget.settings.SettingsNavigationView
import velrato.android.virtuagym.pro.sportgooi.R

class SettingsActivityInitClickListenersClosure9(val activity: SettingsActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        val settingsItem = activity.findViewById<SettingsNavigationView>(R.id.sync_settings)
        // Pivots at half the icon's own width and height, so it turns in place; going to -360
        // makes one full counter-clockwise turn.
        val rotation = RotateAnimation(0f, -360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        rotation.duration = 1000.toLong()
        // Nothing in this method stops the spin.
        rotation.repeatCount = Animation.INFINITE
        settingsItem.getNavigationIcon().startAnimation(rotation)

        activity.presenter.run {
            // The comparison with false skips both an already unsubscribed timer and a null one,
            // since a null subscription yields null here, not false.
            if (timerSubscription?.isUnsubscribed == false) {
                timerSubscription?.unsubscribe()
            }
            this.view.showSyncDisabled()
            syncWorkerManager.enqueueSyncWithDefaults(FitnessSyncWorkerType.FULL_SYNC.type).observeWorkState(
                    SettingsPresenterOnSyncSettingsClickedClosure(this),
                    SettingsPresenterOnSyncSettingsClickedClosure2(this),
                    SettingsPresenterOnSyncSettingsClickedClosure3(this)
            )
        }
    }
}
