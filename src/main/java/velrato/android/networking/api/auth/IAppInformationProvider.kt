/*
 * Supplies the AppInformation describing the running app and device.
 */
package velrato.android.networking.api.auth

interface IAppInformationProvider {

    fun getAppInformation(): AppInformation
}
