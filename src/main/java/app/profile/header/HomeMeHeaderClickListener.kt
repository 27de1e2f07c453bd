/*
 * Handles taps in the Me header. Action 0 emits null on the shared profile picker event stream.
 * Any other value starts the notification center from the navigator's activity with a
 * push-in-from-right transition.
 */
package app.profile.header

import android.content.Intent
import android.view.View
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.NotificationCenterActivity
import velrato.android.virtuagym.presentation.screen.profile.view.header.view.HomeMeHeaderView

class HomeMeHeaderClickListener(private val headerView: HomeMeHeaderView, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Fails if the bus was not injected
                headerView.presenter.profilePickerBus
                // The stream is reached through the class rather than the presenter's instance, so
                // every subscriber to it receives this null event.
                ProfilePickerBus.pickerEvents.onNext(null)
            }
            else -> {
                val navigator = headerView.presenter.navigator
                val activity = navigator.activity
                navigator.startTransitionActivity(Intent(activity, NotificationCenterActivity::class.java), ActivityTransition.PUSH_IN_FROM_RIGHT)
            }
        }
    }
}
