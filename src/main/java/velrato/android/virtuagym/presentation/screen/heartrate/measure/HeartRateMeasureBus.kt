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

    /**
     * The screen's events under the names its pages subscribe to. The presenter publishes a
     * (re)started session on pauseSubject and a paused one on resumeSubject.
     */
    @JvmField val sessionStartedObservable: PublishSubject<Void> = pauseSubject
    @JvmField val sessionPausedObservable: PublishSubject<Void> = resumeSubject
    @JvmField val heartRateReceivedObservable: PublishSubject<HeartRate> = heartRateSubject
    @JvmField val heartRateValuesChangedObservable: PublishSubject<List<HeartRate>> = heartRateListSubject
    /** A device is being connected. */
    @JvmField val connectingObservable: PublishSubject<Void> = startSubject
    /** The connection was lost and is being set up again. */
    @JvmField val activatingObservable: PublishSubject<Void> = stopSubject
    /** The device is connected and sends heart rates, so a session can start. */
    @JvmField val readyForHeartRateSessionObservable: PublishSubject<Void> = resetSubject

    /** The connection to the device was lost. */
    @JvmField val connectionLost = Event(stopSubject)
    /** No connection to the device could be made. */
    @JvmField val connectFailed = Event(PublishSubject.create())
  }

  /**
   * One kind of screen event and the subject it is published on.
   */
  class Event(@JvmField val subject: PublishSubject<Void>)
}
