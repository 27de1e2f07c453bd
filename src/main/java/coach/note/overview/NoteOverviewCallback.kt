package coach.note.overview

import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.presenter.NoteOverviewPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.presenter.NoteOverviewPresenterSubscribeToSyncEventsClosure
import velrato.android.common.data.api.errorhandling.HttpError
import rx.functions.Action1

/**
 * Kind 0 shows the loaded notes and subscribes to the sync events,
 * kinds 1 and 2 hide the refresh indicator once a sync is done or has failed.
 */
class NoteOverviewCallback(
    @JvmField val presenter: NoteOverviewPresenter,
    @JvmField val kind: Int
) : Action1<Any?> {
    override fun call(result: Any?) {
        when (kind) {
            0 -> {
                // The list is only passed on to the view, so its element type does not matter here.
                @Suppress("UNCHECKED_CAST")
                val notes = result as List<Nothing>
                // An empty list still shows a zero count and the no-content view, so the screen
                // never stays blank.
                if (notes.isEmpty()) {
                    presenter.view.showNotesCount(0)
                    presenter.view.showNoContent()
                    presenter.view.hideNotesList()
                } else {
                    presenter.view.showNotesCount(notes.size)
                    presenter.view.showNotesList()
                    presenter.view.showNotes(notes)
                    presenter.view.hideNoContent()
                }

                // The sync subscriptions are added after every delivery of kind 0, so each further
                // delivery adds another set to the same subscriptions.
                presenter.subscriptions.add(presenter.syncBus.subscribeSyncFinished(NoteOverviewPresenterSubscribeToSyncEventsClosure(presenter)))

                // Kinds 1 and 2 both only hide the refresh indicator, so a refresh stopped for
                // lack of connection or by an HTTP error ends like a finished one.
                presenter.subscriptions.add(presenter.syncBus.subscribeNoConnectionError(NoteOverviewCallback(presenter, 1) as Action1<Void>))

                presenter.subscriptions.add(presenter.syncBus.subscribeHttpError(NoteOverviewCallback(presenter, 2) as Action1<HttpError>))
            }
            1 -> presenter.view.hideRefreshing()
            else -> presenter.view.hideRefreshing()
        }
    }
}
