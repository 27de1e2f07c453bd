/*
 * Finds heart rate sessions for the current user that are marked dirty and whose activity already
 * has a server id, and posts each one to the server. The call method builds the SQL query and maps
 * the cursor rows to ActivityHeartRateSession objects. It then hands the list to the inner
 * SendHeartRateValuesAsPostRequests function, which turns each session into a post request with
 * its own error fallback and zips the results into one Single. The outcome reaches the caller's
 * subscriber only through the onSuccess and onError wrappers.
 */
package velrato.android.activity_core.domain.sync.activityheartratesession

import app.activitydefinition.MultiActionFunction
import velrato.android.activity_core.domain.api.activityheartratesession.request.ActivityHeartRateSessionApiRequestPost
import velrato.android.activity_core.domain.api.activityheartratesession.requestbody.ActivityHeartRateSessionJsonRequestBody
import velrato.android.activity_core.domain.api.activityheartratesession.requester.ActivityHeartRateSessionRequester
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activityheartratesession.ActivityHeartRateSessionDataMapper
import velrato.android.activity_core.domain.db.activityheartratesession.ActivityHeartRateSessionRepository
import velrato.android.activity_core.domain.model.activityheartratesession.ActivityHeartRateSession
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber
import rx.functions.Func1
import rx.internal.operators.SingleOperatorOnErrorResumeNext
import app.data.rxmap.CursorQueryRunner

class SendUnSyncedActivityHeartRateSession @Inject constructor() : Single.OnSubscribe<Any> {

    @Inject lateinit var dataMapper: ActivityHeartRateSessionDataMapper
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var activityHeartRateSessionRepository: ActivityHeartRateSessionRepository
    @Inject lateinit var activityHeartRateSessionRequester: ActivityHeartRateSessionRequester

    /**
     * Runs each time the Single is subscribed, so the database is read only then.
     */
    override fun call(singleSubscriber: SingleSubscriber<in Any>) {
        val onSuccess = OnSuccessLogTime<Any?>(singleSubscriber, "unsynced activity heart rate values synced")
        val onError = OnSyncError(singleSubscriber)

        val joinCondition = activityHeartRateSessionRepository.getJoinCondition()
        val userId = userDetails.userId

        val queryBuilder = SqlQueryBuilder()
        queryBuilder.selectColumns("activity_heart_rate_session._id",
                "actinst._id as activity_local_id",
                "actinst.actinstid as activity_remote_id",
                "activity_heart_rate_session.heart_rate_values",
                "activity_heart_rate_session.dirty")
        queryBuilder.from("activity_heart_rate_session")
        queryBuilder.leftJoin("actinst")
        queryBuilder.on(joinCondition)
        // A row qualifies only when dirty equals 1, the joined activity has a non-null remote id,
        // and that activity belongs to the current user. Because these filters test actinst
        // columns, a session with no matching activity gets nulls from the left join and is
        // dropped, so the join acts as an inner join.
        queryBuilder.where("activity_heart_rate_session.dirty")
        queryBuilder.equalTo(1)
        queryBuilder.and("actinst.actinstid")
        queryBuilder.isNotNull()
        queryBuilder.and("actinst." + ActivityTable.userId)
        queryBuilder.equalTo(userId)
        CursorQueryRunner.runQuery(queryBuilder.build())
                .map(MapCursorToEntitiesFunction(activityHeartRateSessionRepository.mapper))
                .flatMap(SendHeartRateValuesAsPostRequests())
                .subscribe(onSuccess, onError)
    }

    /**
     * Maps a list with [ActivityHeartRateSession]s to a list of [Single]s [ActivityHeartRateSessionApiRequestPost]s
     * and post them to the server.
     */
    inner class SendHeartRateValuesAsPostRequests : Func1<List<ActivityHeartRateSession>, Single<*>> {
        val parent: SendUnSyncedActivityHeartRateSession get() = this@SendUnSyncedActivityHeartRateSession

        override fun call(sessions: List<ActivityHeartRateSession>): Single<*> {
            // Sized to the session count; fold adds to this same list and returns it, so requests
            // and singles end up as one object.
            val singles = ArrayList<Single<Int>>(sessions.count())
            val requests = sessions.fold(singles, { acc, activityHeartRateSession ->
                val activityHeartRateSessionApiRequestPost: ActivityHeartRateSessionApiRequestPost =
                        with(activityHeartRateSessionRequester) {
                            // The !! relies on the query's non-null filter on actinst.actinstid; a
                            // null here would throw inside the fold and surface through the outer
                            // chain's onError.
                            ActivityHeartRateSessionApiRequestPost(
                                    ActivityHeartRateSessionJsonRequestBody(
                                            activityHeartRateSession.activityRemoteId!!,
                                            heartRateJsonParser.serializeHeartRates(activityHeartRateSession.heartRateValues)
                                    )
                            )
                        };
                // The server response goes to a MultiActionFunction built from the outer object
                // and this session, which yields the Single<Int> for that session.
                val mappedValue = activityHeartRateSessionRequester
                        .sendRequest(activityHeartRateSessionApiRequestPost)
                        .flatMap(MultiActionFunction(this@SendUnSyncedActivityHeartRateSession, activityHeartRateSession) as Func1<ApiResponse, Single<Int>>)

                // If the post or its follow-up fails, SingleOperatorOnErrorResumeNext passes the
                // Throwable to a MultiActionFunction built from this inner function and the
                // session, and subscribes to the Single it returns instead of failing directly.
                acc.add(Single.create(SingleOperatorOnErrorResumeNext.withFunction(mappedValue, MultiActionFunction(
                        this@SendHeartRateValuesAsPostRequests, activityHeartRateSession
                ) as Func1<Throwable, Single<Int>>)))
                acc
            })
            // The requester's zipSingles merges the per-session Singles into the single value that
            // flatMap emits.
            return activityHeartRateSessionRequester.zipSingles(requests)
        }
    }
}
