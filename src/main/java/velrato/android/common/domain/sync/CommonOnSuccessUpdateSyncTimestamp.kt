/*
 * Records a sync timestamp in CommonSyncTimestampTracker, either for all clubs or for one club. It
 * then falls through to OnSuccessLogTime, which logs the elapsed time and notifies the subscriber.
 * The class can be used as an Rx action, as a FuncN or as a Func2. Every entry point ends in the
 * no-argument call.
 */
package velrato.android.common.domain.sync

import velrato.android.common.data.unit.Timestamp
import rx.SingleSubscriber
import rx.functions.Func2
import rx.functions.FuncN

/**
 * Used to update the sync timestamp to the time this object was created, optionally for a specific club.
 */
open class CommonOnSuccessUpdateSyncTimestamp : OnSuccessLogTime<Any>, FuncN<Any>, Func2<Any, Any, Any> {

    var option: CommonSyncTimestampTracker.Options
    var clubId: Long? = null
    /**
     * Fixed when the object is constructed, not when call runs, so the stored time is when the
     * sync started.
     */
    var timestamp: Timestamp = Timestamp.now()

    constructor(
        subscriber: SingleSubscriber<in Long>,
        processName: String,
        option: CommonSyncTimestampTracker.Options
    ) : super(subscriber, processName) {
        this.option = option
    }

    constructor(
        subscriber: SingleSubscriber<in Long>,
        processName: String,
        option: CommonSyncTimestampTracker.Options,
        clubId: Long?
    ) : super(subscriber, processName) {
        this.option = option
        this.clubId = clubId
    }

    /**
     * With no subscriber, call only writes the timestamp and logs.
     */
    constructor(processName: String, option: CommonSyncTimestampTracker.Options) : super(processName) {
        this.option = option
    }

    /**
     * The return value 0 is a placeholder result for the combining function, and the args are
     * ignored.
     */
    override fun call(vararg args: Any?): Any? {
        call()
        return 0
    }

    override fun call(o1: Any?, o2: Any?): Any? {
        call()
        return 0
    }

    /**
     * A clubId that is null, zero or negative sets the global timestamp. For example, clubId 12
     * sets the club-specific timestamp, while clubId 0 sets the global one.
     */
    override fun call() {
        clubId?.let {
            if (it > 0) {
                CommonSyncTimestampTracker.setClubTimestamp(option, it, timestamp)
            } else {
                CommonSyncTimestampTracker.setTimestamp(option, timestamp)
            }
        } ?: CommonSyncTimestampTracker.setTimestamp(option, timestamp)

        super.call()
    }
}
