package velrato.android.features.zallafen.domain.model.jstyle.common.service

import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.features.zallafen.domain.model.jstyle.common.response.model.ActivityForDay
import velrato.android.features.zallafen.domain.model.jstyle.common.response.model.DetailedActivityForDay
import velrato.android.libraries.bluetooth.model.Packet
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

/**
 * Events of one JStyle device service (sync started, decoded days, packets remaining, sync
 * finished, connection lost). Each device model has its own bus; JStyleService publishes on it and
 * screens subscribe to it.
 */
abstract class JStyleServiceBus {

    abstract fun notifyReset()

    abstract fun onSyncStarted()

    abstract fun saveActivityForDay(activityForDay: ActivityForDay)

    abstract fun saveDetailedActivityForDay(activityForDay: DetailedActivityForDay)

    abstract fun notifySyncFinished()

    abstract fun notifyPacketsRemaining(packetsRemaining: Int?)

    abstract fun notifyConnectionLost()

    /**
     * A reply packet arrived from the device; buses whose screens watch single replies publish it.
     */
    open fun notifyPacketReceived(packet: Packet) {}

    /**
     * The device could not be found to connect to.
     */
    open fun notifyDeviceNotFound() {}

    abstract fun subscribeActivityForDay(action: Action1<ActivityForDay>): Subscription

    abstract fun subscribeDetailedActivityForDay(action: Action1<DetailedActivityForDay>): Subscription

    abstract fun subscribeSyncCompletion(action: Action1<Void?>): Subscription

    /**
     * Called when the service stops without finishing a sync: subscribers hear that the connection
     * is gone.
     */
    open fun stop() {
        notifyConnectionLost()
    }

    /**
     * Called when the service ends after a sync.
     */
    open fun reset() {
        notifyReset()
    }

    /**
     * Delivers the observable's items to the action on the main thread; errors are logged, not
     * thrown.
     */
    fun <T> subscribe(observable: Observable<T>, action: Action1<in T>): Subscription {
        return observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, OnErrorLogException())
    }
}
