/*
 * Pushes locally changed coach clients of the user's club to the server. call selects dirty rows
 * that have a member id. SendCoachClientsAsPutRequests turns each one into a PUT request whose
 * result and error both pass through a MultiActionFunction for that client. The per-client
 * requests are zipped into one Single, whose success or failure reaches the subscriber through the
 * shared sync callbacks.
 */
package velrato.android.virtuagym.domain.sync.task.coach

import app.activitydefinition.MultiActionFunction
import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.model.client.CoachClientMapper
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.clubmember.requester.ClubMemberRequester
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber
import rx.functions.Func1
import rx.internal.operators.SingleOperatorOnErrorResumeNext

class SendUpdatedCoachClients @Inject constructor() : Single.OnSubscribe<Any?> {

    @Inject lateinit var mapper: CoachClientMapper
    @Inject lateinit var dataMapper: CoachClientDataMapper
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var repository: CoachClientRepository
    @Inject lateinit var requester: ClubMemberRequester

    override fun call(singleSubscriber: SingleSubscriber<in Any?>) {
        val onSuccessLogTime = OnSuccessLogTime<Any?>(singleSubscriber, "updated coach clients sent")
        val onError = OnSyncError(singleSubscriber)

        val clubId = userDetails.clubId
        // The member_id IS NOT NULL filter is what lets the PUT below unwrap memberId with !!, and
        // dirty = 1 limits the upload to rows changed locally.
        repository.queryCoachClients(
            SqlQueryBuilder()
                .from("coach_client")
                .where("member_id")
                .isNotNull()
                .and("club_id")
                .equalTo(clubId)
                .and("dirty")
                .equalTo(1)
                .build()
        ).flatMap(SendCoachClientsAsPutRequests()).subscribe(onSuccessLogTime, onError)
    }

    @Suppress("FunctionMaxLength")
    inner class SendCoachClientsAsPutRequests : Func1<List<CoachClient>, Single<Number>> {
        /** The task these requests belong to, for callbacks that only hold this function. */
        val parent: SendUpdatedCoachClients
            get() = this@SendUpdatedCoachClients

        @Suppress("SpreadOperator")
        override fun call(activities: List<CoachClient>): Single<Number> {
            val singles = ArrayList<Single<Int>>()
            for (coachClient in activities) {
                // The success path hands the task itself to MultiActionFunction, while the error
                // fallback below hands this function object, which exposes the task through
                // parent.
                val fullCoachClient = requester.putClubMember(
                    coachClient.clubId,
                    coachClient.memberId!!,
                    mapper.toRequestBody(coachClient)
                ).flatMap(
                    MultiActionFunction(
                        this@SendUpdatedCoachClients,
                        coachClient
                    ) as Func1<Any?, Single<Any?>>
                )
                // The error-resume operator routes a failed PUT for one client to its fallback
                // Single instead of failing the zip directly.
                singles.add(
                    Single.create(
                        SingleOperatorOnErrorResumeNext.withFunction(fullCoachClient, MultiActionFunction(this, coachClient) as Func1<Throwable, Single<Any?>>)
                    ) as Single<Int>
                )
            }

            // requester.zipSingles combines the Singles, one per dirty client, into the result
            // passed to onSuccessLogTime.
            return requester.zipSingles(singles)
        }
    }
}
