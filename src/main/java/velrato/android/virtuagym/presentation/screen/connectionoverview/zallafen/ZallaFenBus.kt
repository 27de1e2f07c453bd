package velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen

import velrato.android.common.data.RxBus
import javax.inject.Inject
import rx.subjects.PublishSubject

class ZallaFenBus @Inject constructor() : RxBus() {

    companion object {
        /**
         * Held in the companion, so every ZallaFenBus instance posts to the same subject; it fires
         * when a device scanner dialog is closed, so the connection list is refreshed.
         */
        val scannerDialogCancelledObservable: PublishSubject<Void> = PublishSubject.create()
    }

    fun post() {
        // The Void type carries no value, so null is the only possible payload; subscribers only
        // react to the event itself.
        scannerDialogCancelledObservable.onNext(null)
    }
}
