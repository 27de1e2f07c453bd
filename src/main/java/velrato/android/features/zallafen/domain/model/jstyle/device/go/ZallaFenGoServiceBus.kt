/*
 * Passes sync events from the wristband service to listeners through Rx PublishSubjects held in
 * the companion object. Every instance of the bus therefore publishes to and reads from the same
 * streams, however many are injected. Each notify or save override pushes one value into its
 * subject, and each subscribe override hands a subject to the inherited subscribe helper. A
 * PublishSubject does not replay, so a subscriber only sees events emitted after it subscribes.
 * The Void streams carry null as their only value, so listeners learn only that the event
 * happened.
 */
package velrato.android.features.zallafen.domain.model.jstyle.device.go

import velrato.android.features.zallafen.domain.model.jstyle.common.response.model.ActivityForDay
import velrato.android.features.zallafen.domain.model.jstyle.common.response.model.DetailedActivityForDay
import velrato.android.features.zallafen.domain.model.jstyle.common.service.JStyleServiceBus
import velrato.android.libraries.bluetooth.model.Packet
import javax.inject.Inject
import rx.Subscription
import rx.functions.Action1
import rx.subjects.PublishSubject

class ZallaFenGoServiceBus @Inject constructor() : JStyleServiceBus() {

    companion object {
        private val syncSubject = PublishSubject.create<Void>()
        private val resetSubject = PublishSubject.create<Void>()
        private val intValueSubject = PublishSubject.create<Int>()
        private val activityForDaySubject = PublishSubject.create<ActivityForDay>()
        private val detailedActivityForDaySubject = PublishSubject.create<DetailedActivityForDay>()
        private val packetQueueEmptySubject = PublishSubject.create<Void>()
        private val packetReceivedSubject = PublishSubject.create<Packet>()
        private val deviceNotFoundSubject = PublishSubject.create<Void>()

        /**
         * The streams screens subscribe to directly: the packet queue ran empty (sync finished),
         * a reply packet arrived, the wristband was not found.
         */
        @JvmField
        val sZallaFenGoPacketQueueEmptyObservable: PublishSubject<Void> = packetQueueEmptySubject

        @JvmField
        val sZallaFenGoPacketReceivedObservable: PublishSubject<Packet> = packetReceivedSubject

        @JvmField
        val sZallaFenGoDeviceNotFoundObservable: PublishSubject<Void> = deviceNotFoundSubject
    }

    override fun notifyReset() {
        resetSubject.onNext(null)
    }

    override fun onSyncStarted() {
        syncSubject.onNext(null)
    }

    override fun saveActivityForDay(activityForDay: ActivityForDay) {
        activityForDaySubject.onNext(activityForDay)
    }

    override fun saveDetailedActivityForDay(activityForDay: DetailedActivityForDay) {
        detailedActivityForDaySubject.onNext(activityForDay)
    }

    override fun notifySyncFinished() {
        // A finished sync is sent on the packet-queue-empty stream. Subscribers through
        // subscribeSyncCompletion and through sZallaFenGoPacketQueueEmptyObservable therefore get
        // the same event.
        packetQueueEmptySubject.onNext(null)
    }

    override fun notifyPacketsRemaining(packetsRemaining: Int?) {
        // A null count is passed on unchanged to subscribers.
        intValueSubject.onNext(packetsRemaining)
    }

    override fun notifyPacketReceived(packet: Packet) {
        packetReceivedSubject.onNext(packet)
    }

    override fun notifyDeviceNotFound() {
        deviceNotFoundSubject.onNext(null)
    }

    override fun notifyConnectionLost() {
        // A lost connection is reported as a finished sync, so completion subscribers also fire
        // when the link drops partway through.
        notifySyncFinished()
    }

    override fun subscribeActivityForDay(action: Action1<ActivityForDay>): Subscription {
        return subscribe(activityForDaySubject, action)
    }

    override fun subscribeDetailedActivityForDay(action: Action1<DetailedActivityForDay>): Subscription {
        return subscribe(detailedActivityForDaySubject, action)
    }

    override fun subscribeSyncCompletion(action: Action1<Void?>): Subscription {
        return subscribe(packetQueueEmptySubject, action)
    }
}
