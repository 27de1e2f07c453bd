package velrato.android.virtuagym.presentation.screen.diary.detail

import velrato.android.common.data.RxBus
import rx.subjects.PublishSubject
import javax.inject.Inject

/**
 * Events of the training details (diary day) screen. The subject lives in the companion object,
 * so every injected instance shares the same stream.
 */
class ActivityDiaryDayBus @Inject
constructor() : RxBus() {

    companion object {
        /** Asks the training details list to scroll to its last item. */
        val requestToScrollToBottomObservable: PublishSubject<Void> = PublishSubject.create()
    }
}
