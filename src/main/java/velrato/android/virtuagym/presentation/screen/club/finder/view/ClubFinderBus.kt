/*
 * Holds the club finder's event streams as publish subjects in the companion, so every bus
 * instance reaches the same streams. Subscribers see only events sent after they subscribe.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view

import velrato.android.common.data.RxBus
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.ClubFinderListItemClicked
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.ClubFinderSearchDialog
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.ClubFinderSearchServiceItemViewHolder
import javax.inject.Inject
import rx.subjects.PublishSubject

class ClubFinderBus @Inject constructor(): RxBus() {
    companion object {
        val searchDialogResults = PublishSubject.create<ClubFinderSearchDialog.SearchResult>()
        /**
         * The state handler's changeState feeds this stream with each new state.
         */
        val stateChanged = PublishSubject.create<ClubFinderStateHandler.StateChanged>()
        val footerSingleTapUp = PublishSubject.create<Unit>()
        val footerDraggedUp = PublishSubject.create<Unit>()
        val listItemClicked = PublishSubject.create<ClubFinderListItemClicked>()
        /**
         * The list fragment refreshes its adapter from the activity on each event here.
         */
        val clubDataUpdated = PublishSubject.create<ClubFinderActivity.ClubDataUpdated>()
        val serviceCheckChanged = PublishSubject.create<ClubFinderSearchServiceItemViewHolder.ServiceCheckChanged>()
    }
}
