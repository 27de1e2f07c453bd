/*
 * Success action that stores the current time for one member and one sync option in
 * CoachClientSyncTimestampTracker, then runs the base OnSuccessLogTime call. The two constructors
 * differ only in whether a subscriber is passed to the base. Coach client download tasks create
 * this action for each sync kind, such as CLUB_EVENT or FOOD_PLAN.
 */
package velrato.android.virtuagym.domain.sync.timestamptracker.coach

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import rx.SingleSubscriber

class CoachClientOnSuccessUpdateSyncTimestamp : OnSuccessLogTime<Any> {

    constructor(singleSubscriber: SingleSubscriber<in Long>, processName: String, memberId: Long, option: CoachClientSyncTimestampTracker.Options) : super(singleSubscriber, processName) {
        this.memberId = memberId
        this.option = option
    }

    constructor(processName: String, memberId: Long, option: CoachClientSyncTimestampTracker.Options) : super(processName) {
        this.memberId = memberId
        this.option = option
    }

    /**
     * Together with option, this forms the key under which call() stores the timestamp.
     */
    private val memberId: Long
    private val option: CoachClientSyncTimestampTracker.Options

    override fun call() {
        // The timestamp is written before super.call(), so it stays stored even if the base call
        // then throws.
        CoachClientSyncTimestampTracker.setTimestamp(option, memberId, Timestamp.now())
        super.call()
    }
}
