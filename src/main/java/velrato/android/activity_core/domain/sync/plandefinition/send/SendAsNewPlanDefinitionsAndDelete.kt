package velrato.android.activity_core.domain.sync.plandefinition.send

import velrato.android.activity_core.domain.api.plandefinition.request.platform.PlanDefinitionApiRequestDelete
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.extensions.awaitSingle
import javax.inject.Inject

/**
 * Sends a changed plan definition: the server keeps no edits of a plan, so the plan is sent as a
 * new one and, once that worked, the old remote copy is deleted.
 */
class SendAsNewPlanDefinitionsAndDelete @Inject constructor() : SendAsNewPlanDefinitions() {

    /** True when the plan was sent and its old remote copy deleted. */
    suspend fun sendAsNewAndDelete(plan: PlanDefinition): Boolean {
        sendAsNew(plan) ?: return false
        if (plan.remoteId == null) {
            return true
        }
        return planDefinitionRequester.sendRequest(PlanDefinitionApiRequestDelete(plan)).awaitSingle().isSuccess
    }
}
