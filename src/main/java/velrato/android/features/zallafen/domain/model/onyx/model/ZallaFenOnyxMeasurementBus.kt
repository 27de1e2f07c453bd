package velrato.android.features.zallafen.domain.model.onyx.model

import velrato.android.common.data.RxBus
import velrato.android.features.zallafen.domain.model.onyx.ZallaFenOnyxNewMeasurement
import velrato.android.features.zallafen.domain.model.onyx.response.ZallaFenOnyxMeasurement
import javax.inject.Inject
import rx.subjects.PublishSubject

class ZallaFenOnyxMeasurementBus @Inject constructor() : RxBus() {

    /**
     * Subjects live in the companion, so every injected bus instance shares the same streams.
     */
    companion object {
        @JvmField
        val newMeasurementSubject: PublishSubject<ZallaFenOnyxNewMeasurement> = PublishSubject.create()
        @JvmField
        val measurementSubject: PublishSubject<ZallaFenOnyxMeasurement> = PublishSubject.create()
    }
}
