/*
 * Picks one direction for the user-settings sync on each subscription: it uploads local changes
 * when a last-modified time is stored and downloads otherwise. The chosen Single runs on the io
 * scheduler, and its result goes to a logging success handler or to OnSyncError.
 */
package velrato.android.common.domain.sync.task.usersettings

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.task.SyncTask
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber
import rx.schedulers.Schedulers

class UserSettingsSyncTask @Inject constructor() : SyncTask() {

    @Inject
    lateinit var downloadUserSettings: DownloadUserSettings

    @Inject
    lateinit var sendUserSettings: SendUserSettings

    /**
     * Single.create defers the work: preferences are read and a direction is chosen only when the
     * Single is subscribed, not when this method is called.
     */
    fun createSyncSingle(): Single<Number> = Single.create(SyncUserSettings())

    inner class SyncUserSettings : Single.OnSubscribe<Number> {

        override fun call(singleSubscriber: SingleSubscriber<in Number>) {
            val onSuccess = OnSuccessLogTime<Number>(singleSubscriber, "user settings sync task finished")

            val onError = OnSyncError(singleSubscriber)

            var sync: Single<Number> = Single.create(downloadUserSettings)

            // The value defaults to 0 when the key is absent, so a missing key means download. For
            // example, a stored value of 1700 chooses the upload.
            val lastModified = VelratoAppBase.prefs
                .preferences.getLong("usersettings.lastmodified", 0L)

            // Local changes are pending, so send them instead of downloading
            if (lastModified > 0L) {
                sync = Single.create(sendUserSettings)
            }

            // Subscription and result delivery both happen on io threads, so onSuccess and onError
            // never run on the caller's thread.
            sync.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(onSuccess, onError)
        }
    }
}
