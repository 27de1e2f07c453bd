/*
 * Sends the locally stored device registration to the fitness API and stores the remote GUID the
 * server returns. sync wraps the closure class in an Rx Single that runs on Dispatchers.IO. The
 * closure chooses between addDeviceRegistration (POST) and updateOrAddDeviceRegistration (PUT),
 * and a PUT that answers 404 or 420 falls back to a POST. Both paths end in saveRegistration,
 * which writes the returned GUID through dataMapper. The injected fields must be set before sync
 * is called.
 */
package velrato.android.virtuagym.domain.sync.task.fcm.deviceregistration

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.common.extensions.isStatus404
import velrato.android.common.extensions.isStatus420
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.api.fcm.deviceregistration.requester.DeviceRegistrationRequester
import velrato.android.virtuagym.domain.api.fcm.deviceregistration.response.DeviceRegistrationResponse
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper
import velrato.android.virtuagym.domain.model.fcm.deviceregistration.DeviceRegistration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import retrofit2.Response
import rx.Single
import javax.inject.Inject

class DeviceRegistrationSyncTask @Inject constructor() : SyncTask() {

    @Inject
    lateinit var dataMapper: DeviceRegistrationDataMapper

    @Inject
    lateinit var requester: DeviceRegistrationRequester

    @Inject
    lateinit var userDetails: UserDetails

    fun sync(): Single<Number> {
        // The Single completes only when the closure calls onSuccess or OnSyncError, and the
        // network and database work runs on the IO dispatcher rather than the subscribing thread.
        return Single.create<Number> { singleSubscriber ->
            CoroutineScope(Dispatchers.IO).launch {
                DeviceRegistrationSyncTaskSyncClosure1x1(this@DeviceRegistrationSyncTask, singleSubscriber).invoke(this)
            }
        }
    }

    internal suspend fun updateOrAddDeviceRegistration(deviceRegistration: DeviceRegistration) {
        Logger.logWithTag("DeviceRegistrationSyncTask executing PUT", null)
        val jsonRequestBody = requester.deviceRegistrationMapper.toJsonRequestBody(deviceRegistration)
        val response = requester.fitnessApiClient.deviceRegistrationApi.put(jsonRequestBody)

        // A successful response without a body is dropped silently.
        if (response.body() != null || !response.isSuccessful) {
            // Reached either with a body on success or on any failed status.
            if (response.isSuccessful) {
                saveRegistration(response)
            } else if (response.isStatus420() || response.isStatus404()) {
                // if no remote firebase registration, we have to POST to add it.
                addDeviceRegistration(deviceRegistration)
            } else {
                // Other failures are only logged, and nothing is thrown, so the closure still
                // reports 1.
                Logger.logMessage(response.message())
            }
        }
    }

    internal suspend fun addDeviceRegistration(deviceRegistration: DeviceRegistration) {
        Logger.logWithTag("DeviceRegistrationSyncTask executing POST", null)
        val jsonRequestBody = requester.deviceRegistrationMapper.toJsonRequestBody(deviceRegistration)
        val response = requester.fitnessApiClient.deviceRegistrationApi.post(jsonRequestBody)

        // An empty body is not checked here, because saveRegistration skips a null body.
        if (response.isSuccessful) {
            saveRegistration(response)
        } else Logger.logMessage(response.message())
    }

    private fun saveRegistration(deviceRegistrationResponse: Response<DeviceRegistrationResponse>) {
        try {
            // A null body or a null result saves nothing. The saved record keeps only the remote
            // GUID and has a null token.
            deviceRegistrationResponse.body()?.let {
                it.result?.let {
                    val guid = it.device_registration_guid
                    val registration = DeviceRegistration(registrationToken = null, remoteGuid = guid)
                    dataMapper.saveRegistration(registration)
                }
            }
        } catch (e: JSONException) {
            // The exception is recorded and swallowed, so a parse failure does not fail the sync.
            Logger.recordThrowable(e)
        }
    }
}
