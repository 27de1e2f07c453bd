/*
 * Base for requests to the platform API. It builds the versioned URL from the configured domain
 * and adds query parameters for acting as a user, the test club, the API key and data segregation,
 * taken from preferences and resources. Before the request is built, it sets app and device
 * headers, plus Basic auth when that auth type is stored. Subclasses choose the HTTP method in
 * initialize and supply the path. The auth type and test-club flag are read once, when the request
 * object is created.
 */
package velrato.android.common.data.api.request

import android.net.Uri
import android.os.Build
import android.util.Base64
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.http.HttpRequest
import velrato.android.common.data.session.AuthType
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.common.domain.prefs.InstallIdPrefsInteractor
import velrato.android.common.domain.url.PlatformUrl
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.pro.sportgooi.R
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.Locale

abstract class ApiRequest : HttpRequest() {
    val platformUrl: PlatformUrl = CommonInjector.getApplicationComponent().platformUrl()

    /**
     * The number fills the v%d part of the base URL.
     */
    enum class Version(val versionNumber: Int) {
        V0(0),
        V1(1)
    }

    var installIdPrefsInteractor = InstallIdPrefsInteractor()

    /**
     * Any club id above zero counts; both flags are fixed at construction, so a preference change
     * only affects requests created afterwards.
     */
    val usesTestAccountClub : Boolean = VelratoAppBase.prefs.getTestAccountClubId() > 0
    val usesBasicAuth: Boolean = VelratoPrefs.authTypeBasicAuth == getAuthType().toString()

    /**
     * Get the username (or email) that is currently logged in.
     */
    open fun getUsername(): String? = VelratoAppBase.prefs.getEmail()

    /**
     * Return the user's password from the preferences.
     */
    open fun getPassword(): String? = VelratoAppBase.prefs.getDecryptedString("profile.password")

    open fun getApiVersion(): Version = Version.V0

    /**
     * Locale.ENGLISH keeps the version digits ASCII; with V1 this gives the configured domain
     * followed by /api/v1/.
     */
    override fun getBaseUrl(): String = String.format(Locale.ENGLISH, "%s/api/v%d/", platformUrl.resourceRetriever.getString(R.string.default_domain_api), getApiVersion().versionNumber)

    override fun buildUrl(): String {
        var uri = Uri.parse(getBaseUrl() + getPath())

        // Append the "Act As User ID" parameter, used for API development purposes.
        if (VelratoAppBase.prefs.getBooleanOrPut("dev.act_as_user", false)) {
            val userId = VelratoAppBase.prefs.getIntOrPut("dev.act_as_user_id", 0)
            uri = uri.buildUpon().appendQueryParameter("act_as_user", userId.toString()).build()
        }

        // Remove 'act_as_club' from the uri when a test account club is used or when acting as a user
        if (usesTestAccountClub || VelratoAppBase.prefs.getBooleanOrPut("dev.act_as_user", false)) {
            // This is a substring check on the whole URI, so it also matches the text inside other
            // names or values; the loop only drops the exact parameter name.
            if (uri.toString().contains("act_as_club")) {
                val parameterNames = uri.queryParameterNames
                val builder = uri.buildUpon().clearQuery()

                for (paramName in parameterNames) {
                    if (paramName != "act_as_club") {
                        builder.appendQueryParameter(paramName, uri.getQueryParameter(paramName))
                    }
                }

                uri = builder.build()
            }
        }

        //replace act_as_club with test account id
        if (usesTestAccountClub) {
            uri = uri.buildUpon().appendQueryParameter("apple_test_club_id", "" + VelratoAppBase.prefs.getTestAccountClubId()).build()
        }

        // Always add the API key to the request.
        uri = uri.buildUpon().appendQueryParameter("api_key", "YOUR_API_KEY").build()

        // The resource flag is the default when the preference is absent; the group id always
        // comes from resources, not preferences.
        if (VelratoAppBase.prefs.getBooleanOrPut("authtype.uses_data_segregation", CommonInjector.getApplicationComponent().applicationContext().getResources().getBoolean(R.bool.feature_enable_data_segregation))) {
            val privateClubGroupId = CommonInjector.getApplicationComponent().applicationContext().getResources().getInteger(R.integer.data_segregation_private_club_group_id).toLong()
            uri = uri.buildUpon().appendQueryParameter("private_club_group_id", "" + privateClubGroupId).build()
        }

        return uri.toString()
    }

    override fun beforeBuild() {
        // Build basic headers.
        addHeader("Content-Type", "application/json")
        addHeader("App-Version", VelratoAppBase.instance.versionName)
        addHeader("App-Id", VelratoAppBase.instance.packageName)
        addHeader("App-PhoneModel", Build.MODEL)
        addHeader("App-OSVersion", "Android:" + Build.VERSION.SDK_INT)

        addHeader("App-InstallId", installIdPrefsInteractor.getInstallId())

        if (usesBasicAuth) {
            // Add the 'Authorization' header with BasicAuth info.
            val basicAuth = "${getUsername()}:${getPassword()}"
            // NO_WRAP keeps the Base64 free of line breaks, which a header value cannot hold; a
            // null username or password is encoded as the text null.
            val authValue = String.format("Basic %s", Base64.encodeToString(basicAuth.toByteArray(), Base64.NO_WRAP))

            addHeader("Authorization", authValue)
        }
    }

    fun createJsonRequestBody(jsonRequestBody: JSONObject?) : RequestBody {
        // A null object becomes the text null rather than an empty body.
        return jsonRequestBody.toString().toRequestBody(JSON_MEDIA_TYPE)
    }

    open fun getAuthType(): AuthType {
            val prefs = VelratoAppBase.prefs
            // Matches the stored string against each AuthType's toString; a missing or unknown
            // value falls back to AUTH_TYPE_NONE.
            val authTypeString = prefs.getStringOrDefault("profile.authtype", VelratoPrefs.authTypeNone)

            for (type in AuthType.values()) {
                if (type.toString() == authTypeString)
                    return type
            }

            return AuthType.AUTH_TYPE_NONE
        }

    companion object {
        val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaTypeOrNull()
        val JPEG_MEDIA_TYPE = "image/jpeg".toMediaTypeOrNull()
    }
}
