/*
 * Broadcasts taps on history card bars through one PublishSubject held in the companion, so every
 * bus instance shares it and subscribers only get items published after they subscribe.
 */
package velrato.android.virtuagym.presentation.widget.card.history

import velrato.android.common.data.RxBus
import velrato.android.virtuagym.presentation.widget.card.history.model.HistoryCardItem
import javax.inject.Inject
import rx.subjects.PublishSubject

class HistoryCardBus @Inject constructor() : RxBus() {

    companion object {
        @JvmField
        val subject: PublishSubject<HistoryCardItem> = PublishSubject.create()
    }

    /**
     * Tells the subscribers which bar of the history card was tapped.
     */
    fun publishHistoryCardItemSelectedAction(item: HistoryCardItem) {
        subject.onNext(item)
    }
}
