package velrato.android.virtuagym.domain.sync.task.coach.planinstance

import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.activity_core.domain.sync.planinstance.DownloadPlanInstances
import velrato.android.coaching.domain.api.client.requester.CoachClientPlanInstanceRequester
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.CoachClientOnSuccessUpdateSyncTimestamp
import rx.SingleSubscriber
import rx.functions.Action1
import javax.inject.Inject

/**
 * Downloads plan instances for a given coach client. Note that the client has to be set
 * before using this class, otherwise it will fail miserably.
 */
class CoachClientDownloadPlanInstances @Inject constructor() : DownloadPlanInstances() {

    @Inject
    lateinit var coachClientPlanInstanceRequester: CoachClientPlanInstanceRequester

    // Note that this property is no implicitly managed in Dagger, so this has to be
    // set manually!
    lateinit var coachClient: CoachClient

    /**
     * Requires coachClient to be set and to have a non-null memberId, otherwise the lateinit
     * access or the !! throws.
     */
    override fun createOnSuccessAction(singleSubscriber: SingleSubscriber<in Long>): Action1<Number?> {
        @Suppress("UNCHECKED_CAST")
        return CoachClientOnSuccessUpdateSyncTimestamp(
            singleSubscriber,
            "Plan instances downloaded for user ${coachClient.userId}",
            coachClient.memberId!!,
            CoachClientSyncTimestampTracker.Options.PLAN_INSTANCE
        ) as Action1<Number?>
    }

    override suspend fun fetchPlanInstances(): List<PlanInstance> {
        // The requester is shared state, so the client must be copied onto it before every fetch;
        // skipping this would download for whichever client was set last.
        coachClientPlanInstanceRequester.coachClient = coachClient
        return coachClientPlanInstanceRequester.getPlanInstances()
    }
}
