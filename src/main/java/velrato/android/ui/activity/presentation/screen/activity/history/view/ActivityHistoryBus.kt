/*
 * Holds the click streams for the history screen's graph bars and list rows.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view

import velrato.android.common.data.RxBus
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItemViewHolder
import velrato.android.ui.activity.presentation.screen.activity.history.view.list.ActivityHistoryListItemViewHolder
import rx.subjects.PublishSubject
import javax.inject.Inject

class ActivityHistoryBus @Inject constructor() : RxBus() {
    companion object {

        /**
         * Declared in the companion, so every bus instance shares these two subjects; a
         * PublishSubject only delivers events emitted after a subscriber attaches.
         */
        @JvmField
        val graphItemClicks: PublishSubject<ActivityHistoryGraphItemViewHolder.GraphItemClicked> = PublishSubject.create()

        @JvmField
        val listItemClicks: PublishSubject<ActivityHistoryListItemViewHolder.ListItemClicked> = PublishSubject.create()
    }
}
