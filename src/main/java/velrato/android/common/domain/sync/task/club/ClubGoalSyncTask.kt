/*
 * Runs the club-goal step of a sync as an RxJava Single source. Each subscription requests club
 * goals, passes the list through a DispatchFunc1 bound to this task, and reports to the subscriber
 * through CommonOnSuccessUpdateSyncTimestamp or OnSyncError. The injector must set the lateinit
 * fields before subscription, because call reads them.
 */
package velrato.android.common.domain.sync.task.club

import app.data.rxmap.DispatchFunc1

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.clubgoal.requester.ClubGoalRequester
import velrato.android.common.domain.db.clubgoal.ClubGoalDataMapper
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncError

import velrato.android.common.domain.model.clubgoal.ClubGoal
import javax.inject.Inject

import rx.Single
import rx.SingleSubscriber
import rx.functions.Func1

class ClubGoalSyncTask @Inject constructor(): Single.OnSubscribe<Any?> {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubGoalDataMapper: ClubGoalDataMapper

    @Inject
    lateinit var clubGoalRequester: ClubGoalRequester

    override fun call(subscriber: SingleSubscriber<in Any?>) {
        // The CLUB_GOALS timestamp is keyed by the club id read at subscription time, so each
        // subscription uses the club current at that moment.
        val onSuccess = CommonOnSuccessUpdateSyncTimestamp(
                subscriber,
                "club goals downloaded",
                CommonSyncTimestampTracker.Options.CLUB_GOALS,
                userDetails.clubId
        )
        val onError = OnSyncError(subscriber)
        // The cast is unchecked because of type erasure, so a mismatched DispatchFunc1 result type
        // is not caught here.
        clubGoalRequester
                .requestClubGoals()
                .flatMap(DispatchFunc1(this) as Func1<List<ClubGoal>, Single<Int>>)
                .subscribe(onSuccess, onError)
    }

}
