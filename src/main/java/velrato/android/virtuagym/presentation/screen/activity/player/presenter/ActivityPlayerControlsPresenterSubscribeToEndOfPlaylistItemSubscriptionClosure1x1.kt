package velrato.android.virtuagym.presentation.screen.activity.player.presenter

import velrato.android.ui.activity.domain.activityplayer.ActivityPlaylistItem

/**
 * Callback invoked when a playlist item ends.
 *
 * Holds the previous and next activity playlist item, along with the position it transitioned at,
 * and passes them on to the view before showing the progress of the next item.
 */
class ActivityPlayerControlsPresenterSubscribeToEndOfPlaylistItemSubscriptionClosure1x1(
    val presenter: ActivityPlayerControlsPresenter,
    val previousItem: ActivityPlaylistItem,
    val nextItem: ActivityPlaylistItem,
    val position: Int
) : Function1<Boolean, Unit> {
    /**
     * The completed flag is shown only when the item finished; the transition and the next item's
     * progress are shown either way.
     */
    override fun invoke(completed: Boolean) {
        if (completed) {
            presenter.view.showCompleted(completed)
        }

        // The transition is shown before the next item's progress is started.
        presenter.view.showTransition(previousItem, nextItem, position)
        presenter.showItemProgress(nextItem)
    }
}
