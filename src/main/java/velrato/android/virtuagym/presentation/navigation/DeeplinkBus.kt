package velrato.android.virtuagym.presentation.navigation

import velrato.android.common.data.RxBus
import javax.inject.Inject
import rx.subjects.PublishSubject

class DeeplinkBus @Inject constructor() : RxBus() {

    companion object {
        @JvmField val wifiEvents: PublishSubject<Void> = PublishSubject.s()
        @JvmField val virtualCyclingEvents: PublishSubject<Void> = PublishSubject.s()
    }
}
