/*
 * Queries the local coach client table for the current club and passes the whole result list, in
 * one call, to the add-client interactor. The outcome goes back to the subscriber through
 * OnSuccessLogTime or OnSyncError.
 */
package velrato.android.virtuagym.domain.sync.task.coach

import velrato.android.coaching.domain.api.client.requester.CoachClientRequester
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.virtuagym.presentation.screen.coach.client.add.model.AddCoachClientRemoteInteractor
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber

/**
 * Sends clients that were created locally but never reached the backend to it.
 */
class SendUnsyncedCoachClients @Inject constructor() : Single.OnSubscribe<Any?> {

    /**
     * All four fields are filled by injection and must be set before call runs, because reading an
     * unset lateinit property throws.
     */
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var remoteInteractor: AddCoachClientRemoteInteractor
    @Inject lateinit var repository: CoachClientRepository
    @Inject lateinit var requester: CoachClientRequester

    override fun call(singleSubscriber: SingleSubscriber<in Any?>) {
        val onSuccessLogTime = OnSuccessLogTime<Any?>(singleSubscriber, "unsynced coach clients synced")
        // A failure in either the query or the add request reaches this handler, since flatMap
        // forwards errors from both stages.
        val onError = OnSyncError(singleSubscriber)

        // The club id is read on each call, so the query uses the club that is current when the
        // task is subscribed.
        val clubId = userDetails.clubId
        // A null member_id marks a client that was never sent; only the current club's clients are
        // selected.
        repository.queryCoachClients(
            SqlQueryBuilder()
                .from("coach_client")
                .where("member_id")
                .isNull()
                .and("club_id")
                .equalTo(clubId)
                .build()
        ).flatMap { coachClients ->
            remoteInteractor.addCoachClient(coachClients, requester, false)
        }.subscribe(onSuccessLogTime, onError)
    }
}
