/*
 * Decides whether a device registration sync is needed and reports the outcome to the subscriber.
 * It reports 0 when the sync is skipped and 1 after a request is attempted. A thrown error is
 * passed to OnSyncError instead.
 */
package velrato.android.virtuagym.domain.sync.task.fcm.deviceregistration

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.logging.Logger
import kotlinx.coroutines.CoroutineScope
import rx.SingleSubscriber

// Syncs the locally stored device registration and reports the outcome to the subscriber.
class DeviceRegistrationSyncTaskSyncClosure1x1(
    private val task: DeviceRegistrationSyncTask,
    private val singleSubscriber: SingleSubscriber<in Number>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The sync is skipped for users who are logged out or have the default auth type. It is
        // also skipped for users with coaching features or premium access.
        if (!task.userDetails.isLoggedIn || !VelratoAppBase.prefs.hasNonDefaultAuthType() || task.userDetails.hasCoachingFeatures() || task.userDetails.hasPremiumAccess()) {
            singleSubscriber.onSuccess(0L)
            return
        }

        val deviceRegistration = task.dataMapper.getRegistration()
        val registrationToken = deviceRegistration.registrationToken

        // There is no token yet, so there is nothing to register.
        if (registrationToken == null) {
            Logger.logWithTag("returned DeviceRegistrationSyncTask, no registration token to sync", null)

            singleSubscriber.onSuccess(0L)
            return
        }

        try {
            // if no remote firebase registration token, we have to POST to add it.
            if (deviceRegistration.remoteGuid == null) {
                // Without a remote GUID the server holds no record, so the code POSTs directly.
                task.addDeviceRegistration(deviceRegistration)
            } else if (registrationToken.isNotEmpty()) {
                task.updateOrAddDeviceRegistration(deviceRegistration)
            }

            // Reports 1 even when the server answered with a failure status, because those are
            // only logged.
            singleSubscriber.onSuccess(1L)
        } catch (throwable: Throwable) {
            // Only thrown exceptions, such as network errors from the API calls, take this path.
            OnSyncError(singleSubscriber).call(throwable)
        }
    }
}
