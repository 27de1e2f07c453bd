/*
 * Returns a per-install id: a random UUID is created on the first call when none is stored, then
 * saved so every later call returns the same value.
 */
package velrato.android.common.domain.prefs

import velrato.android.common.VelratoAppBase
import java.util.UUID

class InstallIdPrefsInteractor() {
    fun getInstallId(): String {
        var installId: String = VelratoAppBase.prefs.getStringOrDefault("install_id", "")
        if (installId.isEmpty()) {
            installId = UUID.randomUUID().toString()
            VelratoAppBase.prefs.putString2("install_id", installId)
        }
        return installId
    }
}
