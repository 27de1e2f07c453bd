package velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen

import velrato.android.common.data.RxBus
import javax.inject.Inject
import rx.subjects.PublishSubject

class ZallaFenBus @Inject constructor() : RxBus() {

    companion object {
        /**
         * Held in the companion, so every ZallaFenBus instance posts to the same subject.
         */
        private val publishSubject: PublishSubject<Void> = PublishSubject.create()
    }

    fun post() {
        // The Void type carries no value, so null is the only possible payload; subscribers only
        // react to the event itself.
        publishSubject.onNext(null)
    }
}
