package velrato.android.virtuagym.presentation.screen.heartrate.measure

import velrato.android.activity_core.domain.model.activityheartratesession.HeartRate
import velrato.android.common.data.RxBus
import rx.subjects.PublishSubject
import javax.inject.Inject

class HeartRateMeasureBus @Inject constructor() : RxBus() {

  companion object {
    /**
     * Shared static subjects: every bus instance publishes to and observes the same streams, and
     * late subscribers get no earlier events.
     */
    @JvmField val startSubject = PublishSubject.create<Void>()
    @JvmField val stopSubject = PublishSubject.create<Void>()
    @JvmField val resetSubject = PublishSubject.create<Void>()
    @JvmField val heartRateSubject = PublishSubject.create<HeartRate>()
    @JvmField val heartRateListSubject = PublishSubject.create<List<HeartRate>>()

    @JvmField val pauseSubject = PublishSubject.create<Void>()
    @JvmField val resumeSubject = PublishSubject.create<Void>()
  }
}
