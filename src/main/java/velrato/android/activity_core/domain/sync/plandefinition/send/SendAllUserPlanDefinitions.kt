package velrato.android.activity_core.domain.sync.plandefinition.send

import rx.Single
import rx.SingleSubscriber
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import javax.inject.Inject

/**
 * Sends every local change of the user's plan definitions: deletions first, then new plans, then
 * changed plans.
 */
class SendAllUserPlanDefinitions @Inject constructor() : Single.OnSubscribe<Any> {

    @Inject lateinit var sendDeletedPlanDefinitions: SendDeletedPlanDefinitions
    @Inject lateinit var sendUnSyncedPlanDefinitions: SendUnSyncedPlanDefinitions
    @Inject lateinit var sendUpdatedPlanDefinitions: SendUpdatedPlanDefinitions

    override fun call(singleSubscriber: SingleSubscriber<in Any>) {
        // The requester and data mapper come with the delete step; the send steps use the same.
        val requester = sendDeletedPlanDefinitions.planDefinitionRequester
        val dataMapper = sendDeletedPlanDefinitions.planDefinitionDataMapper
        sendUnSyncedPlanDefinitions.sender = SendAsNewPlanDefinitions().also {
            it.planDefinitionRequester = requester
            it.planDefinitionDataMapper = dataMapper
        }
        sendUpdatedPlanDefinitions.sender = SendAsNewPlanDefinitionsAndDelete().also {
            it.planDefinitionRequester = requester
            it.planDefinitionDataMapper = dataMapper
        }
        Single.concat(
            Single.create(sendDeletedPlanDefinitions),
            Single.create(sendUnSyncedPlanDefinitions),
            Single.create(sendUpdatedPlanDefinitions)
        ).toList().toSingle().subscribe(
            { OnSuccessLogTime<Any?>(singleSubscriber, "user plan definitions sent").call() },
            { OnSyncError(singleSubscriber).call(it) }
        )
    }
}
