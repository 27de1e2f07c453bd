/*
 * Pushes locally changed ("dirty") plan instances to the server as an Rx Single source. When
 * subscribed, call blocks the subscribing thread, loads the dirty plan instances and sends each
 * one in parallel as a PUT request. Each successful response gives back a remote id. That id is
 * written onto the local plan instance row and its activity, and the dirty flag is then cleared.
 * The subscriber receives either the timed success callback or the sync error.
 */
package velrato.android.activity_core.domain.sync.planinstance

import android.content.ContentValues
import android.provider.BaseColumns
import velrato.android.activity_core.domain.api.planinstance.request.PlanInstanceApiRequestPut
import velrato.android.activity_core.domain.api.planinstance.requestbody.PlanInstanceJsonRequestBody
import velrato.android.activity_core.domain.api.planinstance.requester.PlanInstanceRequester
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.operation.SetRemotePlanInstanceId
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceDataMapper
import velrato.android.activity_core.domain.db.planinstance.PlanInstanceRepository
import velrato.android.activity_core.domain.db.planinstance.operation.DeletePlanInstancesByLocalId
import velrato.android.activity_core.domain.db.planinstance.operation.UpdatePlanInstance
import velrato.android.activity_core.domain.model.planinstance.PlanInstance
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.extensions.awaitSingle
import velrato.android.common.extensions.forEachParallel
import velrato.android.logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject
import rx.Single
import rx.SingleSubscriber

class SendUnsyncedPlanInstances
@Inject constructor() : Single.OnSubscribe<Any> {

    @Inject
    lateinit var planInstanceDataMapper: PlanInstanceDataMapper
    @Inject
    lateinit var activityDataMapper: ActivityDataMapper
    @Inject
    lateinit var planInstanceRepository: PlanInstanceRepository
    @Inject
    lateinit var planInstanceRequester: PlanInstanceRequester

    // Sends one plan instance and settles its dirty flag. Any successful response clears the flag,
    // even if the id could not be stored. A 404 or 420 status also clears it, so those instances
    // are not retried. Any other failure leaves the flag set, so a later run sends the instance
    // again.
    suspend fun sendUnsyncedPlanInstance(planInstance: PlanInstance) {
        val requestBody = PlanInstanceJsonRequestBody(planInstance)
        val response = planInstanceRequester.sendRequest(PlanInstanceApiRequestPut(requestBody, 0L)).awaitSingle()
        if (response.isSuccess) {
            // Expects a body shaped like {"result":{"plan_instance_id":123}}. A missing key or
            // malformed JSON is recorded and yields null, which sends control to the delete branch
            // below.
            val remotePlanInstanceId: Long? = try {
                Logger.logWithTag(response.requestUrl, "Request URL")
                Logger.logWithTag(response.responseBody, "Response JSON")
                val jsonResponse = JSONObject(response.responseBody)
                jsonResponse.getJSONObject("result").getLong("plan_instance_id")
            } catch (e: JSONException) {
                Logger.recordThrowable(e)
                null
            }
            if (remotePlanInstanceId != null) {
                try {
                    updateRemoteIds(planInstance, remotePlanInstanceId)
                } catch (e: Throwable) {
                    Logger.logMessage("Something went wrong when updating plan instance remote id's planInstance remote id: ${planInstance.remoteId} error: ${e.stackTraceToString()}")
                }
            } else {
                // No remote id in the response: remove the local plan instance.
                DeletePlanInstancesByLocalId(listOf(planInstance)).execute()
            }
            planInstanceDataMapper.clearDirty(planInstance)
        }
        if (response.statusCode == 404 || response.statusCode == 420) {
            planInstanceDataMapper.clearDirty(planInstance)
        }
    }

    // Requires a non-null localId, since the !! throws otherwise, and a positive remote id. For
    // example, an id of 0 reaches the else branch and throws before anything is written.
    suspend fun updateRemoteIds(planInstance: PlanInstance, planInstanceRemoteId: Long) {
        val dataMapper = planInstanceDataMapper
        val localId = planInstance.localId

        if (planInstanceRemoteId > 0) {

            val planInstanceContentValues = ContentValues()
            // Sets the plan_inst_id column on the row whose _ID equals the local id.
            planInstanceContentValues.put("plan_inst_id", planInstanceRemoteId)

            val planInstanceWhereClause = dataMapper.buildWhereClause(BaseColumns._ID, localId!!)
            val planInstanceSelectionArgs = dataMapper.toSelectionArgs(localId)
            UpdatePlanInstance(planInstanceContentValues, planInstanceWhereClause, planInstanceSelectionArgs).execute()

            // Runs only after the plan instance row has been updated, and stores the same remote
            // id on the related activity.
            SetRemotePlanInstanceId(planInstance, planInstanceRemoteId).execute()
        } else {
            throw Throwable("Invalid plan instance remote id : $planInstanceRemoteId")
        }
    }

    // Success is reported only after every parallel send has finished. A throwable from the query
    // or from any send skips the success callback and goes to the sync error instead.
    override fun call(singleSubscriber: SingleSubscriber<in Any?>) {
        val onSuccessLogTime = OnSuccessLogTime<Any?>(singleSubscriber, "user unsynced plan instances synced")
        val syncError = OnSyncError(singleSubscriber)
        runBlocking {
            try {
                planInstanceRepository.findDirtyPlanInstancesWithDefinition().forEachParallel {
                    sendUnsyncedPlanInstance(it)
                }
                onSuccessLogTime.call()
            } catch (e: Throwable) {
                Logger.recordThrowable(e)
                syncError.call(e)
            }
        }
    }
}
