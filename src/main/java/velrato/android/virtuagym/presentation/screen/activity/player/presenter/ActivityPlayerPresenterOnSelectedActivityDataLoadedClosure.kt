/*
 * After a 20 ms delay, starts playback of the selected activity only if the view reports the
 * player as ready. If the player is not ready, the flag stays false, so a later run can still
 * start playback.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ActivityPlayerPresenterOnSelectedActivityDataLoadedClosure(
    val presenter: ActivityPlayerPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(20)
        if (presenter.view.isPlayerReady) {
            // Start playback only once per loaded activity
            if (!presenter.initialTimeSet) {
                // Throws if the selected activity has no local id.
                presenter.playerPresenter.startPlayingActivity(presenter.selectedActivityEditableData.activity.localId!!)
                presenter.initialTimeSet = true
            }
        }
    }
}
