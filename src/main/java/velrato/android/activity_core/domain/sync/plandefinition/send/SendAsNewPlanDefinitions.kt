/*
 * Builds a JSON body from a plan's fields and sends it as a PUT through the requester. On success
 * it reads result.plan_id from the response and writes it into the plan's local row while clearing
 * the dirty flag. SendUnSyncedPlanDefinitions calls sendAsNew for plans the server lacks, and the
 * subclass reuses it for changed plans. SendAllUserPlanDefinitions creates the instances it uses
 * and sets both fields itself.
 */
package velrato.android.activity_core.domain.sync.plandefinition.send

import android.content.ContentValues
import velrato.android.activity_core.domain.api.plandefinition.request.platform.PlanDefinitionApiRequestPut
import velrato.android.activity_core.domain.api.plandefinition.requestbody.PlanDefinitionJsonRequestBody
import velrato.android.activity_core.domain.api.plandefinition.requester.PlanDefinitionRequester
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionDataMapper
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionTable
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.extensions.awaitSingle
import velrato.android.logging.Logger
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

/**
 * Sends plan definitions (with their activities) to the server as new plans and stores the remote
 * id the server gives each of them.
 */
open class SendAsNewPlanDefinitions @Inject constructor() {

    @Inject lateinit var planDefinitionRequester: PlanDefinitionRequester
    @Inject lateinit var planDefinitionDataMapper: PlanDefinitionDataMapper

    /** The remote id of the new plan, or null when the server did not take it. */
    suspend fun sendAsNew(plan: PlanDefinition): Long? {
        // The local id and the remote id are not part of the body, so the server treats every
        // upload as a new plan.
        val body = PlanDefinitionJsonRequestBody(
            plan.name, plan.goal, plan.difficulty, plan.privacy, plan.duration, plan.description,
            plan.equipmentKeys, plan.daysWithActivities, plan.thumbnail, plan.dayNames
        )
        val response: ApiResponse = planDefinitionRequester.sendRequest(PlanDefinitionApiRequestPut(body)).awaitSingle()
        // A failed response writes nothing locally, so the row stays dirty without a plan id and
        // the unsynced query selects it again on the next run.
        if (!response.isSuccess) {
            return null
        }
        // A success response whose body lacks a readable result.plan_id is treated like a failure.
        val remoteId = readRemoteId(response) ?: return null
        val values = ContentValues()
        values.put(PlanDefinitionTable.COLUMN_PLAN_ID, remoteId)
        values.put(PlanDefinitionTable.COLUMN_DIRTY, 0)
        // Storing a plan id takes the row out of the unsynced query, which needs plan_id to be
        // null. Setting dirty to 0 keeps it out of the updated query too.
        planDefinitionDataMapper.updatePlanDefinition(values, plan.localId).awaitSingle()
        return remoteId
    }

    /**
     * Any JSONException, for example from a malformed body, a missing key or a non-numeric
     * plan_id, is recorded and turned into null.
     */
    private fun readRemoteId(response: ApiResponse): Long? = try {
        JSONObject(response.responseBody).getJSONObject("result").getLong("plan_id")
    } catch (e: JSONException) {
        Logger.recordThrowable(e)
        null
    }
}
