/*
 * Downloads every coach client of the user's club and makes the local cache match that list. call
 * blocks on a coroutine that fetches the paginated clients. replaceOrDeleteCoachClients then
 * deletes cached clients the server no longer returns, copies local ids onto downloaded clients
 * that are already cached, and replaces the rest. Success and any thrown error both reach the
 * subscriber through the shared sync callbacks.
 */
package velrato.android.virtuagym.domain.sync.task.coach

import velrato.android.coaching.domain.api.client.requester.CoachClientRequester
import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.db.client.CoachClientDataMapperReplaceClosure3
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.db.client.CoachClientRepositoryFindAllForClubClosure2
import velrato.android.coaching.domain.db.client.operation.DeleteCoachClientsByLocalId
import velrato.android.coaching.domain.db.client.operation.ReplaceCoachClients
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import rx.Single
import rx.SingleSubscriber

/**
 * Request all coach clients from our backend and replace the cache with the updated data.
 */
@Suppress("TooGenericExceptionCaught")
class DownloadCoachClients @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject lateinit var repository: CoachClientRepository
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var requester: CoachClientRequester
    @Inject lateinit var dataMapper: CoachClientDataMapper

    /**
     * Returns the count from ReplaceCoachClients. Example: cached member ids are 5 and 7, and the
     * download holds 7 and 9. Client 5 is deleted, 9 gets no local id, and 7 takes the cached
     * row's local id before the replace.
     */
    internal suspend fun replaceOrDeleteCoachClients(coachClients: List<CoachClient>): Int {
        val existingCoaches = withContext(
            Dispatchers.IO,
            CoachClientRepositoryFindAllForClubClosure2(userDetails.clubId, repository)
        )

        // Separate unassigned coach clients from existing ones
        val toDelete = mutableListOf<CoachClient>()
        // Despite its name, this collects the member id of every cached client that has one, not
        // only those to delete. Cached clients without a member id are neither collected nor
        // deleted.
        val deleteRemoteIds = mutableListOf<Long?>()
        val remoteIds = coachClients.map {
            it.memberId
        }
        existingCoaches.iterator().forEach {
            if (it.hasMemberId()) {
                deleteRemoteIds.add(it.memberId)
                if (!remoteIds.contains(it.memberId)) {
                    toDelete.add(it)
                }
            }
        }

        // Setting the localIds from the existing coach clients to the correct downloaded ones.
        coachClients.iterator().forEach {
            if (deleteRemoteIds.contains(it.memberId)) {
                // first cannot fail here, because the id was found in deleteRemoteIds, which holds
                // only ids taken from existingCoaches.
                it.setLocalMemberId(existingCoaches.first { coach ->
                    it.memberId == coach.memberId
                }.getLocalMemberId())
            }
        }
        DeleteCoachClientsByLocalId(toDelete).execute()

        return ReplaceCoachClients(coachClients, dataMapper.mapper, CoachClientDataMapperReplaceClosure3(dataMapper)).execute()
    }

    /**
     * runBlocking holds the subscribing thread until the download and the cache update finish. A
     * failure at any step, request or database, goes to OnSyncError instead of the success log.
     */
    override fun call(singleSubscriber: SingleSubscriber<in Long>) = runBlocking {
        try {
            val coachClients = requester.getAllByPagination(userDetails.clubId, userDetails.memberId)
            replaceOrDeleteCoachClients(coachClients)

            OnSuccessLogTime<Any?>(singleSubscriber, "coach clients downloaded").call()
        } catch (error: Throwable) {
            OnSyncError(singleSubscriber).call(error)
        }
    }
}
