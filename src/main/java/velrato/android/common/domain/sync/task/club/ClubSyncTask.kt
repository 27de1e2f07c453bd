/*
 * Builds the club sync as an RxJava Single. syncClubs chooses, by the user's rights, either the
 * injected club download or a Single driven by this task itself. All fields are set by field
 * injection after construction, so syncClubs must run only after injection; syncBus is also read
 * by the club sync's on-success closure.
 */
package velrato.android.common.domain.sync.task.club

import clubsync.ClubSyncFunctions
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.logging.Logger

import javax.inject.Inject

import rx.Single
import sync.subscribers.SyncTaskOnSubscribe

class ClubSyncTask @Inject constructor() : SyncTask() {

    @Inject
    lateinit var downloadClubs: DownloadClubs

    @Inject
    lateinit var downloadClubEntities: DownloadClubEntities

    @Inject
    lateinit var clubRepository: ClubRepository

    @Inject
    lateinit var syncBus: SyncBus

    @Inject
    lateinit var userDetails: UserDetails

    fun syncClubs(): Single<Number> {
        Logger.logWithDefaultTag("Run club sync task")

        // Users who may not download clubs still get a Single, built from this task, so callers
        // can always subscribe to the result.
        return if (userDetails.canDownloadClubs()) {
            // The download's result passes through zeroFromLong before it reaches subscribers as a
            // Number.
            Single.create(downloadClubs)
                .map(ClubSyncFunctions.zeroFromLong)
        } else {
            Single.create(SyncTaskOnSubscribe(this))
        }
    }

}
