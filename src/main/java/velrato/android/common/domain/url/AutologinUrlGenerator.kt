/*
 * Builds an autologin web URL that carries the user's credentials and a destination path to the
 * club's domain. buildAutologinUrl picks an auth query field from the stored auth type and trims
 * coachapp URLs to their path with an in_app marker. It then URL-encodes that path, takes the
 * domain from preferences or resources, rewrites certain portal domains and fills a
 * string-resource template. The injected context and userDetails must be set before the call.
 */
package velrato.android.common.domain.url

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.vg_oauth.domain.networking.VgOauthAccessTokenInteractor
import velrato.android.virtuagym.pro.sportgooi.R
import java.net.URLEncoder
import javax.inject.Inject

class AutologinUrlGenerator @Inject constructor() {

    @Inject
    lateinit var context: Context
    @Inject
    lateinit var userDetails: UserDetails

    fun buildAutologinUrl(urli: String?): String {
        val url = urli ?: ""

        var autologinAuthField = ""
        // Basic auth joins the session key and password with a colon, Base64-encodes them without
        // line breaks, then URL-encodes the result because Base64 may contain '+', '/' or '='. If
        // the auth type is neither, the field stays empty.
        if (VelratoPrefs.authTypeBasicAuth == VelratoAppBase.prefs.getAuthType()) {
            // Throws if either credential is null.
            val sessionKey = userDetails.sessionKey!!
            val password = userDetails.password!!

            val keyValueToEncode = sessionKey + ":" + password
            val valueBytes = keyValueToEncode.toByteArray()
            val base64key = Base64.encodeToString(valueBytes, Base64.NO_WRAP)
            autologinAuthField = "key=" + URLEncoder.encode(base64key, "utf-8")
        } else if (VelratoPrefs.authTypeVgOauth == VelratoAppBase.prefs.getAuthType()) {
            val useTest = VelratoAppBase.prefs.preferences.getBoolean("dev.usetest", false)
            val accessToken = VgOauthAccessTokenInteractor.getInstance(context, useTest).getAccessToken()
            autologinAuthField = "access_token=" + URLEncoder.encode(accessToken, "utf-8")
        }

        var destinationUrlPath: String? = url
        if (destinationUrlPath!!.contains("coachapp.example")) {
            val pagePathUri = Uri.parse(destinationUrlPath)
            if (!TextUtils.isEmpty(pagePathUri.scheme) && pagePathUri.path != null) {
                destinationUrlPath = pagePathUri.path
                if (!TextUtils.isEmpty(destinationUrlPath)) {
                    if (!destinationUrlPath!!.contains("in_app=")) {
                        destinationUrlPath = Uri.parse(destinationUrlPath).buildUpon().appendQueryParameter("in_app", "1").toString()
                    }
                }
            }
        }

        // The whole path or URL is encoded so it fits into the template as a single query value.
        val urlEncodedUrlPath = URLEncoder.encode(destinationUrlPath, "utf-8")
        val domain: String
        if (VelratoAppBase.prefs.contains("primary_club.domain")) {
            domain = VelratoAppBase.prefs.getStringOrNull("primary_club.domain")!!
            VelratoAppBase.prefs
        } else {
            VelratoAppBase.prefs
            VelratoAppBase.prefs
            domain = context.getString(R.string.default_domain)
        }

        // Only domains starting with "portal." are checked; the two listed portal hosts map to the
        // clubchain host, and other portal domains stay unchanged.
        val correctedDomain = if (domain.startsWith("portal.")) domain.replace("portal.coachapp.example", "clubchain.coachapp.example").replace("portal.clubchain.example", "clubchain.coachapp.example") else domain

        // The template takes three arguments in order: domain, auth field, encoded destination.
        return context.getString(R.string.autologin_url, correctedDomain, autologinAuthField, urlEncodedUrlPath)
    }
}
