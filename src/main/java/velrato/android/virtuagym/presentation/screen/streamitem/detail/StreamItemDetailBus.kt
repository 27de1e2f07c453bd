package velrato.android.virtuagym.presentation.screen.streamitem.detail

import velrato.android.common.data.RxBus
import rx.subjects.PublishSubject
import javax.inject.Inject

class StreamItemDetailBus @Inject constructor() : RxBus() {

    companion object {
        /**
         * Companion members are shared by every bus instance, so subscribers receive emissions
         * from any screen's bus.
         */
        val likeSubject = PublishSubject.create<Int>()
        val unlikeSubject = PublishSubject.create<Int>()

        /** Emits the user id of a comment author whose likes were tapped. */
        val userIdSubject = PublishSubject.create<Int>()
    }
}
