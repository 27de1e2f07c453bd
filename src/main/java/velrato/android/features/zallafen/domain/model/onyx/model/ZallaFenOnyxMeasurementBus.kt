package velrato.android.features.zallafen.domain.model.onyx.model

import velrato.android.common.data.RxBus
import velrato.android.features.zallafen.domain.model.onyx.ZallaFenOnyxNewMeasurement
import velrato.android.features.zallafen.domain.model.onyx.response.ZallaFenOnyxMeasurement
import javax.inject.Inject
import rx.Subscription
import rx.functions.Action1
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

        /**
         * The names the measure screen listens on: raw packets from the Onyx, decoded readings
         * from the Onyx SE.
         */
        @JvmField
        val zallaFenOnyxMeasurement: PublishSubject<ZallaFenOnyxNewMeasurement> = newMeasurementSubject
        @JvmField
        val decodedZallaFenOnyxMeasurement: PublishSubject<ZallaFenOnyxMeasurement> = measurementSubject
    }

    fun publish(measurement: ZallaFenOnyxNewMeasurement) {
        newMeasurementSubject.onNext(measurement)
    }

    fun publish(measurement: ZallaFenOnyxMeasurement) {
        measurementSubject.onNext(measurement)
    }

    /**
     * Delivers the subject's items to the action on the main thread; errors are logged.
     */
    fun listen(observable: PublishSubject<*>, action: Action1<*>): Subscription =
        subscribeOnMainThread(observable, action)
}
