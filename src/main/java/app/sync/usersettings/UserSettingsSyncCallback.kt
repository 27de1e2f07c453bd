/*
 * Rx callback for the user-settings sync. Selector 0 resets the stored last-modified time to 0 and
 * returns Unit. Any other selector treats the value as an error and recovers with a Single of 0.
 */
package app.sync.usersettings

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.domain.sync.task.usersettings.SendUserSettings
import rx.functions.Func1
import rx.internal.util.ScalarSynchronousSingle

class UserSettingsSyncCallback(
    val sendUserSettings: SendUserSettings,
    val selector: Int
) : Func1<Any, Any?> {
    override fun call(value: Any?): Any? {
        if (selector != 0) {
            val throwable = value as Throwable
            // True only for an HttpError that is not-found.
            if (!(throwable !is HttpError || !throwable.isNotFound)) {
                VelratoAppBase.prefs.putLong("usersettings.lastmodified", 0L)
            }
            return ScalarSynchronousSingle.create(0)
        }
        VelratoAppBase.prefs.putLong("usersettings.lastmodified", 0L)
        return Unit
    }
}
