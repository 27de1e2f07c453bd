/*
 * Mutable, all-nullable holder for app version, id, device model, OS version and install id.
 */
package velrato.android.networking.api.auth

data class AppInformation(
    var appVersion: String? = null,
    var appId: String? = null,
    var appPhoneModel: String? = null,
    var appOSVersion: String? = null,
    var appInstallId: String? = null
)
