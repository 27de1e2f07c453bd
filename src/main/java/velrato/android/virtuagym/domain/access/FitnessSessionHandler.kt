/*
 * Ends a session by clearing every WebView cookie, then having the injected cleaner clear feature
 * data.
 */
package velrato.android.virtuagym.domain.access

import android.webkit.CookieManager

import velrato.android.common.data.session.SessionHandler
import velrato.android.common.domain.cleaner.Cleaner

import javax.inject.Inject

class FitnessSessionHandler : SessionHandler {

    @Inject lateinit var cleaner: Cleaner

    override suspend fun endSession() {
        // A null callback means removal finishes asynchronously, without notifying this method.
        CookieManager.getInstance().removeAllCookies(null)

        cleaner.cleanFeatures()
    }
}
