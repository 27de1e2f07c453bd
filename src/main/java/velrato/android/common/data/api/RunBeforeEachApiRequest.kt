/*
 * Records an analytics event for each API request, holding the HTTP method and the URL path. It
 * does so only when the user has coaching features or the app matches the main-app checks. The
 * hook never supplies a response itself: it always returns null after the optional tracking.
 */
package velrato.android.common.data.api

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.networking.api.auth.IRunBeforeEachApiRequest
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class RunBeforeEachApiRequest @Inject constructor() : IRunBeforeEachApiRequest {

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Computed on the first request and cached for this instance's life. Coaching features alone
     * make it true; otherwise the package name or one of the two app flags must match.
     */
    private val userIsInVgMainApp: Boolean by lazy {

        val isCoach: Boolean = userDetails.hasCoachingFeatures()
        if (isCoach) return@lazy true

        val packageName = userDetails.context.packageName

        packageName.contains("velrato.virtuagym.client.android") ||
                userDetails.isMainAppVariant ||
                userDetails.isTouchApp
    }

    override var callBeforeRequest: (chain: Interceptor.Chain) -> Response? = { chain ->
        if (userIsInVgMainApp) {
            val params = AnalyticsParameterBuilder()
            params.addParameter(AnalyticsParameterEvent.METHOD, chain.request().method)
            // encodedPath carries only the path, so the host and query string never reach
            // analytics.
            params.addParameter(AnalyticsParameterEvent.TARGET_LINK, chain.request().url.encodedPath)
            analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_API_CALL, params)
         }

        null
    }
}
