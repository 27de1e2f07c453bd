package velrato.android.activity_core.domain.api.activity.requester

import velrato.android.activity_core.domain.api.ActivityCoreApiClient
import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityJsonModel
import velrato.android.activity_core.domain.api.activity.request.ActivityApiRequestDelete
import velrato.android.activity_core.domain.api.activity.request.ActivityApiRequestPut
import velrato.android.activity_core.domain.db.activity.operation.DeleteActivitiesByRemoteId
import rx.Single
import velrato.android.activity_core.domain.api.activity.requestbody.ActivityJsonRequestBody
import velrato.android.activity_core.domain.api.activity.response.ActivityGetResponse
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityMapper
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.extensions.mapNotNullParallel
import velrato.android.logging.Logger
import retrofit2.Response
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Activity requester
 */
open class ActivityRequester @Inject constructor() : ApiRequester() {

    /**
     * Injected after construction; using these before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject internal lateinit var mapper: ActivityMapper
    @Inject internal lateinit var userDetails: UserDetails
    @Inject internal lateinit var activityCoreApiClient: ActivityCoreApiClient

    /**
     * Requests one page of the activity endpoint
     */
    open suspend fun requestActivityPage(page: Int, maxResultCount: Int): Response<ActivityGetResponse> {
        // Only activities changed since the last activity sync are requested, with the timestamp
        // in seconds.
        return activityCoreApiClient.activityApi.get(
            CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.ACTIVITY).timeInSeconds,
            maxResultCount,
            page
        )
    }

    /**
     * Fetches activities for one page of results.
     * Returns the fetched activities and a boolean indicating whether or not there are more pages
     * to be fetched.
     */
    suspend fun getActivities(page: Int): Pair<List<ActivityJsonModel>, Boolean> {
        try {
            val response = requestActivityPage(page, ACTIVITY_PER_PAGE_LIMIT)
            // Failed responses, empty bodies and first-page exceptions return an empty page with no
            // further pages, so paging stops without an error; later-page exceptions are rethrown.
            if (!response.isSuccessful) {
                return Pair(emptyList(), false)
            }

            val body = response.body() ?: return Pair(emptyList(), false)

            // A full page of 500 counts as "more pages"; if the total is an exact multiple of 500,
            // one extra empty page is fetched.
            return Pair(
                body.result,
                body.result_count == ACTIVITY_PER_PAGE_LIMIT
            )
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Logger.recordThrowable(e)
            if (page > 1) throw e
            return Pair(emptyList(), false)
        }
    }

    /**
     * Fetches all activities.
     */
    suspend fun getAllByPagination(): List<Activity> {
        /** Fetch the first page and all pages after it synchronously. */
        val list = getNextPage(ArrayList(), 1)
        // Up to one page's worth is mapped in one go; beyond that, 100 per chunk in parallel, e.g.
        // 1200 models become 12 chunks.
        if (list.size > ACTIVITY_PER_PAGE_LIMIT) {
            /** Map the fetched activites in chunks in parallel. */
            return list
                .chunked(CHUNK_SIZE)
                .mapNotNullParallel { mapper.toEntities(it) }
                .flatten()
        }
        return mapper.toEntities(list)
    }

    /**
     * Fetches activities and recursively fetches all activities for any additional pages. Returns
     * the full list.
     */
    suspend fun getNextPage(
        list: MutableList<ActivityJsonModel>,
        page: Int
    ): List<ActivityJsonModel> {
        // Recursion adds one call per page and builds up the caller's list in place.
        val (jsons, hasMorePages) = getActivities(page)
        list.addAll(jsons)
        if (hasMorePages) {
            return getNextPage(list, page + 1)
        } else {
            return list
        }
    }

    /**
     *  Maps the activity instance to a JSON body object that can be used to request
     */
    fun toRequestBody(activity: Activity): ActivityJsonRequestBody {
        // Fails early when the mapper has not been injected
        mapper
        val setType = activity.setType
        val reps = activity.sets

        // When sending to the API, we calculate the duration by summing the amounts and
        // rest periods of every set with a positive amount
        if (setType == SetType.SECONDS) {
            // Example: sets of 30s+10s rest, 0s+15s rest and 45s+0s give 85 seconds; the
            // zero-amount set is skipped, rest included.
            val duration = reps.filter { it.amount > 0 }
                    .sumOf { (it.amount + it.restAfterSet).toLong() }
            // This overwrites the activity's own duration, a side effect seen by the caller.
            activity.duration = Duration(duration, TimeUnit.SECONDS)
        }

        return ActivityJsonRequestBody(
            activity.definitionRemoteId,
            activity.remoteId,
            activity.userId,
            activity.planDefinitionRemoteId,
            activity.planInstanceRemoteId,
            activity.planDayIndex,
            activity.order,
            activity.plannedFor,
            activity.modified,
            activity.isDone,
            activity.kcal,
            activity.duration,
            activity.distance,
            activity.speed,
            activity.setType,
            activity.sets,
            activity.steps,
            activity.restPeriodAfterExercise,
            activity.externalActivityId,
            activity.externalOrigin,
            activity.clientId,
            activity.linkedToNextInOrder,
            activity.workoutNote ?: "",
            activity.personalNote ?: "",
            activity.originalActivityInstanceId
        )
    }

    /**
     * Sends one delete request per activity (all must carry a remote id) and removes each
     * activity's local row once the server accepted its delete. Emits the number of rows removed.
     * The client user id is sent for activities of another user (a coach deleting a client's).
     */
    fun deleteActivities(activities: List<Activity>): Single<Number> {
        return zipSingles(activities.map { activity ->
            val ofOtherUser = activity.userId != null && activity.userId != userDetails.userId.toLong()
            sendRequest(ActivityApiRequestDelete(activity, ofOtherUser))
                .flatMap { DeleteActivitiesByRemoteId(listOf(activity)).asSingle() }
        })
    }

    /**
     * Sends the edited activity to the server; emits 1 once the request succeeded.
     */
    fun editActivity(activityRemoteId: Long, requestBody: ActivityJsonRequestBody): Single<Int> {
        return sendRequest(ActivityApiRequestPut(requestBody, activityRemoteId)).map { 1 }
    }

    companion object {
        private const val CHUNK_SIZE = 100
        /**
         * The maximum amount of activities to request per page.
         */
        private const val ACTIVITY_PER_PAGE_LIMIT = 500
    }
}
