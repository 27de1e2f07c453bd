/*
 * Holds three static PublishSubjects for history-item clicks and left and right button clicks,
 * shared by every ActivateClientBus instance; subscribers get only events emitted after they
 * subscribe.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activateclient

import velrato.android.common.data.RxBus
import velrato.android.virtuagym.presentation.widget.card.history.model.HistoryCardItem
import javax.inject.Inject
import rx.subjects.PublishSubject

class ActivateClientBus @Inject constructor() : RxBus() {

    companion object {
        val sItemClickedObservable: PublishSubject<HistoryCardItem> = PublishSubject.create()
        val leftButtonClicks: PublishSubject<Void> = PublishSubject.create()
        val rightButtonClicks: PublishSubject<Void> = PublishSubject.create()
    }

}
