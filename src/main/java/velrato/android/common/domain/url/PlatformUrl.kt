/*
 * Supplies platform host strings from string resources through the injected ResourceRetriever,
 * which must be set before either member is read.
 */
package velrato.android.common.domain.url

import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class PlatformUrl @Inject constructor() {

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    /**
     * The domain of the monolith API, e.g. "https://api.fitplatform.example".
     */
    fun getDomainApi(): String = resourceRetriever.getString(R.string.default_domain_api)

    /**
     * Read from resources on every access and never cached.
     */
    val liveHostname: String
        get() {
            VelratoAppBase.prefs
            VelratoAppBase.prefs
            return resourceRetriever.getString(R.string.hostname_static_live)
        }
}
