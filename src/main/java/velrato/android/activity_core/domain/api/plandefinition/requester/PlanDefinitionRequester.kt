/*
 * Fetches lists of plan definitions from the activity core API. Each public suspend function moves
 * to Dispatchers.IO and runs its own closure object, which is handed this requester. The closure
 * reads the injected API client, the mapper and the page size from the requester, so the injected
 * fields must be set before any call.
 */
package velrato.android.activity_core.domain.api.plandefinition.requester

import velrato.android.activity_core.domain.api.ActivityCoreApiClient
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinitionMapper
import velrato.android.common.data.api.requester.ApiRequester
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class PlanDefinitionRequester @Inject constructor() : ApiRequester() {

    @Inject
    lateinit var mapper: PlanDefinitionMapper

    @Inject
    lateinit var activityCoreApiClient: ActivityCoreApiClient

    /**
     * Computed on first access and then reused as the page size by every closure.
     */
    internal val maxPerPage: Int by lazy(PlanDefinitionRequesterMaxPerPageClosure2)

    suspend fun getClub(): List<PlanDefinition> {
        return withContext(Dispatchers.IO, PlanDefinitionRequesterGetClubClosure2(this))
    }

    /**
     * Both ids are passed on to the closure, which uses them for the per-club timestamp lookup and
     * for the request.
     */
    suspend fun getFromContentClub(androidSubClubId: Long, sourceClubId: Long): List<PlanDefinition> {
        return withContext(
            Dispatchers.IO,
            PlanDefinitionRequesterGetFromContentClubClosure2(androidSubClubId, this, sourceClubId)
        )
    }

    suspend fun getMine(): List<PlanDefinition> {
        return withContext(Dispatchers.IO, PlanDefinitionRequesterGetMineClosure2(this))
    }

    suspend fun getUsed(): List<PlanDefinition> {
        return withContext(Dispatchers.IO, PlanDefinitionRequesterGetUsedClosure2(this))
    }

    suspend fun getPlatform(): List<PlanDefinition> {
        return withContext(Dispatchers.IO, PlanDefinitionRequesterGetPlatformClosure2(this))
    }
}
