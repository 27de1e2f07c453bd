package velrato.android.virtuagym.presentation.screen.club.finder.view

import velrato.android.common.data.RxBus
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.PrideRelListItemClicked
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.PrideRelSearchDialog
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.PrideRelSearchServiceItemViewHolder
import javax.inject.Inject
import rx.subjects.PublishSubject

/**
 * The subjects live on the companion object, so every PrideRelBus instance shares them and
 * publishes to the same subscribers.
 */
class PrideRelBus @Inject constructor(): RxBus() {
    companion object {
        /**
         * A PublishSubject gives only later events to a subscriber, so any event sent before a
         * screen subscribes is lost to it.
         */
        val searchDialogResults = PublishSubject.create<PrideRelSearchDialog.SearchResult>()
        val stateChanged = PublishSubject.create<PrideRelStateHandler.StateChanged>()
        val footerSingleTapUp = PublishSubject.create<Unit>()
        val footerDraggedUp = PublishSubject.create<Unit>()
        val listItemClicked = PublishSubject.create<PrideRelListItemClicked>()
        val clubDataUpdated = PublishSubject.create<PrideRelActivity.ClubDataUpdated>()
        val serviceCheckChanged = PublishSubject.create<PrideRelSearchServiceItemViewHolder.ServiceCheckChanged>()
    }
}
