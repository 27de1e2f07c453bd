/*
 * Builds the URL for the current-user request. It takes the parent's path and appends query
 * parameters for the club, the install id, the device name and, optionally, an install to
 * deactivate.
 */
package velrato.android.virtuagym.domain.api.user.request

import android.net.Uri
import android.os.Build
import android.provider.Settings
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.AppPackage
import velrato.android.common.domain.api.user.request.UserCurrentApiRequestGet

open class CMAUserCurrentApiRequestGet(appPackage: AppPackage, var cmaClubId: Int, val deviceGuidToDeactivate: String?) : UserCurrentApiRequestGet(appPackage) {

    /**
     * Because cmaClubId is a var and this method rewrites it, calling getPath more than once stays
     * consistent. The second call sees 24544.
     */
    override fun getPath(): String {
        val path = super.getPath()
        // Club 24831 is requested as club 24544; the stored id is replaced as well.
        if (cmaClubId == 24831) {
            cmaClubId = 24544
        }
        // appendQueryParameter encodes each value, so device names with spaces are safe to append
        // as they are.
        val uriBuilder = Uri.parse(path)
                .buildUpon()
                .appendQueryParameter("branded_app_club_id", cmaClubId.toString())
                .appendQueryParameter("install_guid", installIdPrefsInteractor.getInstallId())
        val btDeviceName = Settings.Secure.getString(VelratoAppBase.instance.contentResolver, "bluetooth_name");
        // When the Bluetooth name setting is null or empty, Build.MODEL is used instead.
        val bd = if (btDeviceName.isNullOrEmpty()) {Build.MODEL} else btDeviceName
        uriBuilder.appendQueryParameter("device_name", bd)
        // Only null skips the parameter. An empty string is still sent.
        if (deviceGuidToDeactivate != null) {
            uriBuilder.appendQueryParameter("deactivate_install_guid", deviceGuidToDeactivate)
        }
        return uriBuilder.build().toString()
    }

}
