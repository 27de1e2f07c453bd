/*
 * Assembles request metadata from the running app, the device build and the stored install id.
 */
package velrato.android.common.data.api

import android.os.Build
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.prefs.InstallIdPrefsInteractor
import velrato.android.networking.api.auth.AppInformation
import velrato.android.networking.api.auth.IAppInformationProvider
import javax.inject.Inject

/**
Provides the app information which is sent with each request.
 */
class AppInformationProvider @Inject constructor() : IAppInformationProvider {
    private val installIdPrefsInteractor: InstallIdPrefsInteractor = InstallIdPrefsInteractor()
    /**
     * A new AppInformation is built on every call, so all values are read fresh; the OS version is
     * the numeric SDK level as text, for example "33".
     */
    override fun getAppInformation(): AppInformation {
        return AppInformation(
            appVersion = VelratoAppBase.instance.versionName,
            appId = VelratoAppBase.instance.packageName,
            appPhoneModel = Build.MODEL,
            appOSVersion = Build.VERSION.SDK_INT.toString(),
            appInstallId = installIdPrefsInteractor.getInstallId()
        )
    }
}
