/*
 * Keeps the push registration token and its remote guid in app preferences under two fixed keys,
 * and reads them back as a DeviceRegistration. It clears both values after asking Firebase
 * Messaging to delete its token. loadRegistration wraps a sync task in a Single that works on the
 * io scheduler and delivers its result on the main thread.
 */
package velrato.android.virtuagym.domain.db.fcm.deviceregistration

import com.google.firebase.messaging.FirebaseMessaging
import velrato.android.common.VelratoAppBase
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.model.fcm.deviceregistration.DeviceRegistration
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import sync.subscribers.SyncTaskOnSubscribe
import java.io.IOException
import javax.inject.Inject

class DeviceRegistrationDataMapper @Inject constructor() {

    fun loadRegistration(): Single<Any> = Single
        .create(SyncTaskOnSubscribe<Any>(this))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun saveRegistration(registration: DeviceRegistration) {
        // These keys must match the ones getRegistration reads.
        VelratoAppBase.prefs.putString2("device_registration_token", registration.registrationToken)
        VelratoAppBase.prefs.putString2("device_registration_remote_guid", registration.remoteGuid)
    }

    fun getRegistration(): DeviceRegistration {
        return DeviceRegistration(VelratoAppBase.prefs.getStringOrNull("device_registration_token"),
            VelratoAppBase.prefs.getStringOrNull("device_registration_remote_guid"))
    }

    fun deleteRegistrationToken() {
        try {
            FirebaseMessaging.getInstance().deleteToken()
        } catch (e: IOException) {
            Logger.recordThrowable(e)
        }

        saveRegistration(DeviceRegistration(null, null))
        Logger.logWithDefaultTag("Registration token deleted")
    }

}
