package clubfinder.listeners

import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderActivity

/** Runs one of the club finder's deferred actions; [type] selects which one. */
class ClubFinderRunnable(val activity: ClubFinderActivity, val type: Int) : Runnable {

    /**
     * Type 1 is a deliberate no-op; any type above 2 re-enables cluster refreshing, so an unknown
     * type still takes that path.
     */
    override fun run() {
        when (type) {
            0 -> activity.googleApiClient!!.connect()
            1 -> {
                // Nothing to do for this action.
            }
            2 -> activity.refreshClubsInRegion()
            else -> activity.clusterManager!!.refreshEnabled = true
        }
    }
}
