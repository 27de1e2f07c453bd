/*
 * Launches outside apps from an injected Context: email clients, store listings, installed apps,
 * URLs, the dialer and Custom Tabs. Each launch adds FLAG_ACTIVITY_NEW_TASK, which the platform
 * requires when an activity is started from a non-Activity context. isPackageInstalled drives the
 * choices in openStoreListing, openApp and openUrl. openUrl falls back to openInBrowser or
 * openStoreListing for intent: URLs. Both fields are field-injected and must be set before any
 * method that uses them runs.
 */
package velrato.android.common.presentation.navigation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.sportgooi.R
import java.net.URISyntaxException
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.JvmOverloads

class ExternalActionHandler @Inject constructor() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    @JvmOverloads
    fun sendEmail(emailAddress: String, subject: String? = null, text: String? = null) {
        // ACTION_SEND with the message/rfc822 type matches apps that declare email handling, and
        // EXTRA_EMAIL takes an array, hence arrayOf.
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.type = "message/rfc822"
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text)
        }
        val packageManager = context.packageManager
        val resInfo = packageManager.queryIntentActivities(intent, 0)
        var best: ResolveInfo? = null
        // The loop never stops early, so the last match wins. A match is a package ending in .gm,
        // an activity name containing gmail in any case, or a package containing inbox. With no
        // match the intent stays implicit and the system resolves it.
        for (info in resInfo) {
            if (info.activityInfo.packageName.endsWith(".gm") ||
                info.activityInfo.name.toLowerCase(Locale.ENGLISH).contains("gmail") ||
                info.activityInfo.packageName.contains("inbox")
            ) {
                best = info
            }
        }
        if (best != null) {
            intent.setClassName(best.activityInfo.packageName, best.activityInfo.name)
        }
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(context, "No email application found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Uses the passed context, not the injected field; only NameNotFoundException maps to false.
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager

        return try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun openStoreListing(packageName: String): Boolean {
        val i = Intent(Intent.ACTION_VIEW)
        val url = (if (isPackageInstalled(context, "com.google.vending")) "market://details?id=" else "https://play.google.com/store/apps/details?id=") + packageName
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        i.data = Uri.parse(url)
        // Not wrapped in try, so an exception from startActivity reaches the caller.
        context.startActivity(i)
        // Repeats the check above, so true means the market scheme was used.
        return isPackageInstalled(context, "com.google.vending")
    }

    fun openApp(appId: String) {
        // An app that is not installed goes to its store listing.
        if (isPackageInstalled(context, appId)) {
            val packageManager = context.packageManager
            if (isPackageInstalled(context, appId)) {
                val intent = packageManager.getLaunchIntentForPackage(appId)
                // getLaunchIntentForPackage returns null for a package with no launcher entry, and
                // then nothing happens.
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }
        } else {
            openStoreListing(appId)
        }
    }

    /**
     * Returns silently when the URL neither resolves as a plain VIEW intent nor starts with
     * intent:.
     */
    fun openUrl(url: String) {
        val uri = Uri.parse(url)
        val packageManager = context.packageManager
        val intent = Intent(Intent.ACTION_VIEW).setData(uri)

        // Attempt to resolve intent as normal URL.
        if (intent.resolveActivity(packageManager) != null) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            return
        }

        // If that fails, check if the URL is an Android intent, and if so, fall back to the following logic.
        if (url.startsWith("intent:")) {
            try {
                // URI_INTENT_SCHEME parses the intent: form, including its package and extras such
                // as browser_fallback_url.
                val extraIntent: Intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                extraIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                // With BROWSABLE added and component and selector cleared, the URL cannot name an
                // exact activity, so only browsable handlers can receive it.
                extraIntent.component = null
                extraIntent.selector = null
                extraIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                val targetPackage = extraIntent.`package`
                // Opens natively only when the URL names an installed package; a missing or
                // uninstalled package falls through to the fallback URL.
                if (targetPackage != null && isPackageInstalled(context, targetPackage)) {
                    // This is a native app and is installed so open in native app
                    context.startActivity(extraIntent)
                    return
                } else {
                    // Check if this intent specifies a fallback URL
                    val fallbackUrl = extraIntent.getStringExtra("browser_fallback_url")
                    if (fallbackUrl != null) {
                        // Open the fallback URL
                        openInBrowser(fallbackUrl)
                        return
                    } else {
                        // If there is no fallback URL push the user to the native app's page on the app store.
                        val targetPackageFallback: String? = extraIntent.`package`
                        if (targetPackageFallback != null) {
                            openStoreListing(targetPackageFallback)
                        }
                    }
                }
            } catch (e: URISyntaxException) {
                Logger.recordThrowable(e)
            }
        }
    }

    fun dial(phoneNumber: String?) {
        // For example 555 becomes tel: 555, and a null phoneNumber is formatted as the text null;
        // ACTION_DIAL opens the dialer without placing the call.
        val uri = Uri.parse(String.format("tel: %s", phoneNumber))
        val intent = Intent(Intent.ACTION_DIAL).setData(uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun openInBrowser(url: String) {
        var uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW)
        if (uri.scheme == null) {
            uri = Uri.parse("http://$url")
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent.setData(uri))
        } catch (e: Exception) {
            // A launch failure is only logged together with the URL.
            Logger.logMessage("Invalid url is passed : $url")
        }
    }

    fun openCustomTab(url: String) {
        val customTabsIntent = CustomTabsIntent.Builder()
        // Tracking runs before the tab opens, so the page is recorded even if launchUrl then
        // fails.
        firebaseAnalyticsInteractor.trackWebPage(url)
        customTabsIntent.setShowTitle(true)
        customTabsIntent.enableUrlBarHiding()
        // Uses the same animation pairs as the PUSH_IN_FROM_RIGHT and PUSH_OUT_FROM_RIGHT
        // transitions.
        customTabsIntent.setStartAnimations(
            context,
            R.anim.push_in_from_right,
            R.anim.push_out_to_background_right
        )
        customTabsIntent.setExitAnimations(
            context,
            R.anim.push_in_from_background_right,
            R.anim.push_out_to_right
        )

        val customTabIntent = customTabsIntent.build()
        // launchUrl starts this intent from the injected context, which needs NEW_TASK.
        customTabIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        customTabIntent.launchUrl(context, Uri.parse(url))
    }

    companion object
}
