/*
 * Reconciles the locally stored user with the one returned by the server and writes the result to
 * the local database, as one step of a sync run. getSyncSingle wraps SyncUser, which zips the
 * local user read through SyncTaskOnSubscribe with userRequester.getCurrentUser and passes both to
 * SyncUserZipFunction. That function returns an inner Single, which the flatMap step runs; its
 * result is mapped to a Number and reported through CommonOnSuccessUpdateSyncTimestamp or
 * OnSyncError. Depending on how the two users differ, the task cleans goals, runs cleaner.clear2,
 * resets club-related sync timestamps, deletes clubs the server no longer lists, moves the primary
 * club, or pushes newer local profile fields to the server before inserting. Several steps use
 * runBlocking, so they hold the Rx io thread until their suspend calls finish.
 */
package velrato.android.common.domain.sync.task.user

import app.data.rxmap.DispatchFunc1
import app.data.rxmap.SqlQueryBuilderFactory
import app.model.mapper.ModelMapper
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Language
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.remoteconfig.FirebaseRemoteConfigInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.user.requester.IUserRequester
import velrato.android.common.domain.cleaner.Cleaner
import velrato.android.common.domain.db.club.ClubDataMapper
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.db.club.operation.DeleteAllClubData
import velrato.android.common.domain.db.user.UserDataMapper
import velrato.android.common.domain.db.user.UserRepository
import velrato.android.common.domain.db.user.operation.InsertUser
import velrato.android.common.domain.model.club.Club
import velrato.android.common.domain.model.user.User
import velrato.android.common.domain.multiclub.SwitchClub
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.common.extensions.awaitSingle
import velrato.android.logging.Logger
import kotlinx.coroutines.runBlocking
import sync.subscribers.SyncTaskOnSubscribe
import java.util.Arrays
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber
import rx.functions.Action1
import rx.functions.Actions
import rx.functions.Func1
import rx.functions.Func2
import rx.schedulers.Schedulers

class UserSyncTask @Inject constructor() : SyncTask() {
    /**
     * All fields are set by field injection after construction, so reading any of them before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userRequester: IUserRequester
    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var userDataMapper: UserDataMapper
    @Inject
    lateinit var cleaner: Cleaner
    @Inject
    lateinit var clubRepository: ClubRepository
    @Inject
    lateinit var clubDataMapper: ClubDataMapper
    @Inject
    lateinit var switchClub: SwitchClub
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor
    @Inject
    lateinit var firebaseRemoteConfigInteractor: FirebaseRemoteConfigInteractor

    /**
     * Single.create makes this lazy: nothing is read or requested until the returned Single is
     * subscribed, and each subscription calls SyncUser.call again.
     */
    fun getSyncSingle(): Single<Number> {
        Logger.logWithDefaultTag("Run user sync task")
        return Single.create(SyncUser())
    }

    inner class SyncUser : Single.OnSubscribe<Number> {
        override fun call(subscriber: SingleSubscriber<in Number?>) {
            // The zip waits for both the local read and the remote request, and an error in either
            // goes to OnSyncError. The zip emits a Single<Int> rather than a value, so the
            // database write in insertUser is expected to happen only when the flatMap step
            // unwraps it.
            Single.zip(
                Single.create(SyncTaskOnSubscribe<User?>(userRepository)),
                userRequester.getCurrentUser(), SyncUserZipFunction()
            )
                .flatMap(ModelMapper.identitySingle as Func1<Any?, Single<Any?>>)
                .map(DispatchFunc1(this@UserSyncTask) as Func1<Any?, Number>)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    CommonOnSuccessUpdateSyncTimestamp(subscriber, "user sync task finished", CommonSyncTimestampTracker.Options.USER),
                    OnSyncError(subscriber)
                )
        }

        /**
         * Checks run in a fixed order: a missing remote user, then a missing local user, then unit
         * mismatches, then language, then club lists, and finally the modification times.
         */
        inner class SyncUserZipFunction : Func2<User?, User?, Single<Int>> {
            override fun call(localUser: User?, remoteUser: User?): Single<Int> {
                return when {
                    // With no remote user nothing is written and the result is 0, so the local
                    // data stays as it is.
                    remoteUser == null -> {
                        Single.just(0)
                    }
                    // With no local user, the device locale decides. For example, locale "de" with
                    // remote language "en" goes through cleanAndInsert, while "en" with "en" is
                    // inserted directly.
                    localUser == null -> when {
                        Language.getLocale().language == remoteUser.language -> {
                            insertUser(remoteUser)
                        }
                        else -> {
                            cleanAndInsert(remoteUser)
                        }
                    }
                    else -> {
                        // Clean if local persons info doesn't match our remote unit settings
                        val goalsUnsynced = localUser.weight.unit != remoteUser.weight.unit
                                || localUser.height.unit != remoteUser.height.unit
                        // Goals are cleaned when either the weight or the height unit differs, for
                        // example kg locally and lb remotely. This check runs independently of the
                        // branches below, so a language mismatch can trigger both cleanings.
                        when {
                            goalsUnsynced -> {
                                runBlocking {
                                    cleaner.cleanGoals()
                                }
                            }
                        }

                        when {
                            // A language change takes the clean-and-insert path, and the club
                            // comparison is skipped entirely.
                            localUser.language != remoteUser.language -> {
                                cleanAndInsert(remoteUser)
                            }
                            else -> {
                                val localClubIds: MutableList<Int>
                                val remoteClubIds: List<Int>

                                // Users with coaching features are compared by coachClubIds and
                                // everyone else by clubIds; the chosen remote list is also used
                                // below to pick the next primary club.
                                if (userDetails.hasCoachingFeatures()) {
                                    localClubIds = localUser.coachClubIds.toMutableList()
                                    remoteClubIds = remoteUser.coachClubIds
                                } else {
                                    localClubIds = localUser.clubIds.toMutableList()
                                    remoteClubIds = remoteUser.clubIds
                                }

                                when {
                                    // Arrays.equals is order-sensitive. Local [1,2] against remote
                                    // [2,1] therefore counts as a change, which resets the
                                    // timestamps and runs the club cleanup even though no club was
                                    // removed.
                                    !Arrays.equals(
                                        localClubIds.toIntArray(),
                                        remoteClubIds.toIntArray()
                                    ) -> {
                                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.CLUB)
                                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.CLUB_APP_SETTINGS)
                                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.BANNER)
                                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.ACTIVITY_DEFINITION_CLUB)
                                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_CLUB)
                                        CommonSyncTimestampTracker.reset(CommonSyncTimestampTracker.Options.CLUB_GOALS)

                                        // This block holds the io thread until the clubs are
                                        // queried and the deletions below finish, apart from the
                                        // deletion that waits on the club switch callback.
                                        runBlocking {
                                            val clubs =
                                                clubRepository.queryEntities(
                                                    SqlQueryBuilderFactory.newSelectQueryBuilder().from("club").build().query,
                                                    clubRepository.clubMapper
                                                )

                                            // Every stored club whose remote id is missing from
                                            // the remote list is selected. For example, stored
                                            // clubs 5, 7 and 9 with remote [5,9] give removed [7].
                                            val removedClubs = clubs.filterTo(mutableListOf()) {
                                                !remoteClubIds.contains(it.remoteId.toInt())
                                            }

                                            // The primary club is read from prefs and compared
                                            // with each removed club's remoteId.
                                            val primaryClubRemoved = removedClubs.any {
                                                it.remoteId == VelratoAppBase.getPrefs().getPrimaryClubId()
                                            }

                                            when {
                                                primaryClubRemoved -> {
                                                    // Remove current primary club and use next available
                                                    val deletedClubIndex = localClubIds.indexOf(
                                                        VelratoAppBase.getPrefs().getPrimaryClubId().toInt()
                                                    )
                                                    // indexOf gives -1 when the primary club is not in
                                                    // the local list, and in that case nothing is
                                                    // removed.
                                                    if (deletedClubIndex > -1) {
                                                        localClubIds.removeAt(deletedClubIndex)
                                                    }

                                                    // The next primary is the first remaining local id
                                                    // still in the remote list, in list order, or null
                                                    // when no clubs are left.
                                                    val newPrimaryClubId: Int? =
                                                        localClubIds.firstOrNull { remoteClubIds.contains(it) }

                                                    // For example, with local [7,5,9], primary 7 and
                                                    // remote [5,9], removing 7 leaves [5,9], so 5
                                                    // becomes the new primary club.
                                                    when (newPrimaryClubId) {
                                                        null -> {
                                                            // With no club left, the stored primary club setting
                                                            // is removed before the removed clubs are deleted.
                                                            VelratoAppBase.getPrefs().remove("primary_club.")
                                                            deleteClubs(this@UserSyncTask, removedClubs)
                                                        }
                                                        else -> {
                                                            val club =
                                                                switchClub.loadClub(newPrimaryClubId.toLong())

                                                            // Deletion runs only after loadClub succeeds. On
                                                            // error the failure is only logged and the removed
                                                            // clubs stay stored. The surrounding runBlocking
                                                            // does not wait for this callback unless loadClub
                                                            // emits synchronously, so insertUser below may run
                                                            // first.
                                                            club.subscribe(Action1 { _: Club? ->
                                                                deleteClubs(this@UserSyncTask, removedClubs)
                                                            }, Action1 { e: Throwable ->
                                                                Logger.logWithDefaultTag("Club switch failed: " + e.message)
                                                            })
                                                        }
                                                    }
                                                }
                                                else -> {
                                                    // The primary club is unaffected, so the removed
                                                    // clubs are deleted straight away.
                                                    deleteClubs(this@UserSyncTask, removedClubs)
                                                }
                                            }
                                        }

                                        // The remote user is stored after the club cleanup,
                                        // whichever branch it took.
                                        insertUser(remoteUser)
                                    }
                                    else -> {
                                        // Local edits win only when the remote copy is strictly
                                        // older. For example, remote modified at 1000 ms and local
                                        // at 2000 ms copies the local profile fields onto the
                                        // remote user; with equal times the remote user is stored
                                        // as it is.
                                        if (remoteUser.modified.timeInMillis < localUser.modified.timeInMillis) {
                                            val selectedMetrics = localUser.selectedBodyMetrics
                                            // A null local metrics set becomes an empty
                                            // LinkedHashSet, so the remote user never receives
                                            // null here.
                                            remoteUser.selectedBodyMetrics = selectedMetrics ?: LinkedHashSet()
                                            remoteUser.updateModified()
                                            remoteUser.gender = localUser.gender
                                            remoteUser.updateModified()
                                            remoteUser.birthday = localUser.birthday
                                            remoteUser.updateModified()
                                            remoteUser.weight = localUser.weight
                                            remoteUser.updateModified()
                                            remoteUser.height = localUser.height
                                            remoteUser.updateModified()
                                            remoteUser.userAvatar = localUser.userAvatar
                                            remoteUser.updateModified()
                                            remoteUser.contentLanguage = localUser.contentLanguage
                                            remoteUser.updateModified()
                                            remoteUser.firstName = localUser.firstName
                                            remoteUser.updateModified()
                                            remoteUser.lastName = localUser.lastName
                                            remoteUser.updateModified()

                                            // The merged user is sent to the server before it is
                                            // stored locally. A failure here propagates out of the
                                            // zip function, and the local insert below is then not
                                            // reached.
                                            runBlocking {
                                                userRequester.putCurrentUser(remoteUser).awaitSingle()
                                            }

                                            insertUser(remoteUser)
                                        } else {
                                            insertUser(remoteUser)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            /**
             * Returns the insert as a Single; the write itself depends on that Single being
             * subscribed through the flatMap step.
             */
            fun insertUser(user: User): Single<Int> {
                return InsertUser(user).asSingle()
            }

            fun cleanAndInsert(user: User): Single<Int> {
                // clear2 runs at once on the calling thread, as soon as the zip function runs,
                // while the insert runs only when its Single is subscribed on the io scheduler.
                cleaner.clear2()
                return insertUser(user).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            }
        }
    }

    companion object {
        @JvmStatic
        fun deleteClubs(
            task: UserSyncTask,
            removedClubs: MutableList<Club>
        ) {
            // The task is passed in explicitly because a companion function has no outer instance.
            // Club data is deleted first, then cleaner.cleanClubs runs for the same list, both
            // before the calling thread continues.
            runBlocking {
                DeleteAllClubData(removedClubs).execute()
                task.cleaner.cleanClubs(removedClubs)
            }
        }
    }
}
