/*
 * Runs the end-of-playlist steps in a coroutine. It checks completion of the current item and
 * shows the completed state if that applies. It then records the completion event and stops the
 * player, and after a 200 ms delay it shows the session's activity infos.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.extensions.awaitSingle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ActivityPlayerControlsPresenterSubscribeToEndOfPlaylistClosure1x1(
        val presenter: ActivityPlayerControlsPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Complete planned activities
        val completedItem = presenter.playlist.currentItem
        // This check can also mark the linked activities done and save their calories.
        val shouldShowCompleted = presenter.isPlaylistEnding(completedItem).awaitSingle()
        if (shouldShowCompleted) {
            presenter.view.showCompleted(shouldShowCompleted)
        }

        presenter.analyticsInteractor.trackAction(AnalyticsEvent.ACTION_PLAYER_COMPLETE)

        presenter.stopPlayer()

        delay(200)

        // Show the activities
        presenter.view.showActivityInfos(presenter.activityInfos)
    }
}
