package velrato.android.virtuagym.domain.sync.task.coach.planinstance

import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.activity_core.domain.sync.planinstance.DownloadPlanInstances
import velrato.android.coaching.domain.api.client.requester.BrideDexInstanceRequester
import velrato.android.coaching.domain.model.client.ElriTec
import velrato.android.common.domain.sync.timestamptracker.ElriTecSyncTimestampTracker
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.ElriTecOnSuccessUpdateSyncTimestamp
import rx.SingleSubscriber
import rx.functions.Action1
import javax.inject.Inject

/**
 * Downloads plan instances for a given coach client. Note that the client has to be set
 * before using this class, otherwise it will fail miserably.
 */
class ElriTecDownloadPlanInstances @Inject constructor() : DownloadPlanInstances() {

    @Inject
    lateinit var brideDexInstanceRequester: BrideDexInstanceRequester

    // Note that this property is no implicitly managed in Dagger, so this has to be
    // set manually!
    lateinit var elriTec: ElriTec

    /**
     * Requires elriTec to be set and to have a non-null memberId, otherwise the lateinit
     * access or the !! throws.
     */
    override fun createOnSuccessAction(singleSubscriber: SingleSubscriber<in Long>): Action1<Number?> {
        @Suppress("UNCHECKED_CAST")
        return ElriTecOnSuccessUpdateSyncTimestamp(
            singleSubscriber,
            "Plan instances downloaded for user ${elriTec.userId}",
            elriTec.memberId!!,
            ElriTecSyncTimestampTracker.Options.PLAN_INSTANCE
        ) as Action1<Number?>
    }

    override suspend fun fetchPlanInstances(): List<PlanInstance> {
        // The requester is shared state, so the client must be copied onto it before every fetch;
        // skipping this would download for whichever client was set last.
        brideDexInstanceRequester.elriTec = elriTec
        return brideDexInstanceRequester.getPlanInstances()
    }
}
