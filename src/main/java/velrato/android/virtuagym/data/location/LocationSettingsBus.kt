/*
 * Provides an injectable bus. Its Boolean PublishSubject lives in the companion, so every instance
 * and every Java caller shares that one subject.
 */
package velrato.android.virtuagym.data.location

import velrato.android.common.data.RxBus
import rx.subjects.PublishSubject
import javax.inject.Inject

class LocationSettingsBus @Inject constructor() : RxBus() {

    companion object {
        /**
         * A PublishSubject delivers only values emitted after a subscriber joins. Earlier values
         * are not replayed.
         */
        @JvmField
        val subject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    }
}
