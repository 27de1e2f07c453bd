/*
 * Downloads the user settings from the server, stores them in preferences and reports success with
 * the number 1. The Single built from it runs call on each subscription. That call fetches the
 * settings, hands them to the mapper to store, and passes success to a handler that also updates
 * the user-settings sync timestamp. Errors go to OnSyncError.
 */
package velrato.android.common.domain.sync.task.usersettings

import velrato.android.common.domain.api.usersettings.requester.UserSettingsRequester
import velrato.android.common.domain.prefs.UserSettingsPrefsDataMapper
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncError
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber

class DownloadUserSettings @Inject constructor() : Single.OnSubscribe<Number> {

    @Inject
    lateinit var userSettingsRequester: UserSettingsRequester

    @Inject
    lateinit var prefsDataMapper: UserSettingsPrefsDataMapper

    override fun call(singleSubscriber: SingleSubscriber<in Number>) {
        val onSuccessUpdateSyncTimestamp = CommonOnSuccessUpdateSyncTimestamp(singleSubscriber,
            "user settings downloaded : sync task finished", CommonSyncTimestampTracker.Options.USER_SETTINGS)

        val onError = OnSyncError(singleSubscriber)

        // The stored result is dropped and replaced by 1, so the emitted value says that one task
        // finished, not what was stored.
        userSettingsRequester.fetchUserSettings()
            .map { userSettings -> prefsDataMapper.mapAndStoreModelInPrefs(userSettings) }
            .map { 1 }
            .subscribe(onSuccessUpdateSyncTimestamp, onError)
    }
}
