/*
 * Handles taps on club rows. Without a network connection it only shows an error; while a switch
 * is running it ignores the tap; otherwise it marks a switch as running, shows progress and starts
 * switchAndSyncClub for the tapped club, passing success and error each to a ClubSwitcherAction
 * built with a different second argument.
 */
package velrato.android.virtuagym.presentation.screen.coach.clubswitcher.view

import velrato.android.common.extensions.ioToMainSingle
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherItem
import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherAdapter

import coachclubswitcher.ClubSwitcherAction

class CoachClubSwitcherItemListener(
        private val activity: CoachClubSwitcherActivity
) : ClubSwitcherAdapter.Listener {

    override fun onItemClicked(item: ClubSwitcherItem) {
        activity.presenter.apply {
            if (networkDetector.isConnected()) {
                if (!switchInProgress) {
                    // Set before subscribing, so a tap arriving while the request runs is dropped.
                    switchInProgress = true
                    view.showSwitchingProgress()

                    val subscription = switchClubCoach.switchAndSyncClub(item.clubId)
                            .ioToMainSingle()
                            .subscribe(
                                    ClubSwitcherAction(this, 0),
                                    { ClubSwitcherAction(this, 1).call(it) })
                    // Added to the shared subscriptions, so destroying the screen also stops a
                    // running switch.
                    subscriptions.add(subscription)
                }
            } else {
                view.showNetworkError()
            }
        }
    }

}
