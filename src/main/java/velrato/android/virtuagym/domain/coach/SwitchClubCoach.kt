/*
 * Builds the reactive club switch for a coach. switchAndSyncClub starts from a sync-task source
 * and passes the result through several Func1 steps. It then maps the outcome to the requested
 * club id. On any error it hands over to a fallback that is given both the starting club and the
 * requested club. switchClub loads a club and passes the result through one more step. All
 * dependencies arrive by field injection, so injection must run before either method is called.
 */
package velrato.android.virtuagym.domain.coach

import app.coach.club.ClubSwitchFunc
import app.coach.club.ConstantLongFunc
import app.coach.club.SwitchBackFallbackFunc
import app.coach.club.SwitchClubCoachFunc
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.multiclub.SwitchClub
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.task.club.ClubSyncTask
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.virtuagym.domain.sync.task.coach.CoachClientSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.permissions.MemberPermissionsSyncTask
import rx.Single
import rx.functions.Func1
import sync.subscribers.SyncTaskOnSubscribe
import javax.inject.Inject

class SwitchClubCoach @Inject constructor() {

    @Inject lateinit var userDetails: UserDetails

    @Inject lateinit var switchClub: SwitchClub

    @Inject lateinit var syncBus: SyncBus

    @Inject lateinit var coachClientSyncTask: CoachClientSyncTask

    @Inject lateinit var memberPermissionsSyncTask: MemberPermissionsSyncTask

    @Inject lateinit var clubSyncTask: ClubSyncTask

    @Inject lateinit var syncWorkerManager: SyncWorkerManager

    /**
     * Switch the club and sync the club specific data
     * @param clubId the club id to switch to
     * @return Single that will return the input [Long] as input
     */
    fun switchAndSyncClub(clubId: Long): Single<Long> {
        // This is read when the method is called, not at subscription, so the fallback gets the
        // club that was current at call time.
        val initialClub = userDetails.clubId

        // Nothing below runs until the Single is subscribed. An error from any step flows down to
        // onErrorResumeNext, and the casts are unchecked.
        return Single.create(SyncTaskOnSubscribe<Any?>(this))
                .flatMap(ClubSwitchFunc(this, clubId) as Func1<Any?, Single<Any?>>)
                .flatMap(SwitchClubCoachFunc(this, 0) as Func1<Any?, Single<Any?>>)
                .flatMap(SwitchClubCoachFunc(this, 1) as Func1<Any?, Single<Any?>>)
                .map(ConstantLongFunc(clubId))
                .onErrorResumeNext(SwitchBackFallbackFunc(this, initialClub, clubId) as Func1<Throwable, Single<Any?>>) as Single<Long>
    }

    /**
     * Switch to the given [clubId].
     * @param clubId the club id
     */
    fun switchClub(clubId: Long): Single<Number> {
        // This refers to the injected SwitchClub property, which shares its name with this method.
        return switchClub.loadClub(clubId)
            .flatMap(SwitchClubCoachFunc(this, 2) as Func1<Any?, Single<Number>>)
    }
}
