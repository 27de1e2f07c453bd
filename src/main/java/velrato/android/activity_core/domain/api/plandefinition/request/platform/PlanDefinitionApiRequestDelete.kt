/*
 * Builds the DELETE path for one plan definition by appending its remoteId as a single path
 * segment, so a remoteId of 42 gives plan/definition/42.
 */
package velrato.android.activity_core.domain.api.plandefinition.request.platform

import android.net.Uri
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.data.api.request.ApiRequestDelete

class PlanDefinitionApiRequestDelete(val plan: PlanDefinition) : ApiRequestDelete() {

    override fun getPath(): String {
        return Uri.parse("plan/definition").buildUpon()
                .appendPath(plan.remoteId.toString())
                .build()
                .toString()
    }
}
