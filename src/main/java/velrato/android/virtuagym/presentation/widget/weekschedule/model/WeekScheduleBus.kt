/*
 * Injectable RxBus whose single PublishSubject lives in the companion, so it is shared by every
 * instance.
 */
package velrato.android.virtuagym.presentation.widget.weekschedule.model

import velrato.android.common.data.RxBus
import javax.inject.Inject
import rx.subjects.PublishSubject

class WeekScheduleBus @Inject constructor() : RxBus() {
    companion object {
        val subject: PublishSubject<Void> = PublishSubject.create()
    }
}
