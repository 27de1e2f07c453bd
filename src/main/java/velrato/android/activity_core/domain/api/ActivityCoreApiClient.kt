/*
 * Gives lazily created Retrofit service proxies for the activity-core endpoints, all sharing one
 * Retrofit instance built by the injected factory.
 */
package velrato.android.activity_core.domain.api

import velrato.android.activity_core.domain.api.activity.client.ActivityApiClient
import velrato.android.activity_core.domain.api.activityheartratesession.client.ActivityHeartRateSessionApiClient
import velrato.android.activity_core.domain.api.plandefinition.client.PlanDefinitionApiClient
import velrato.android.activity_core.domain.api.planinstance.client.PlanInstanceApiClient
import velrato.android.common.data.api.MonolithRetrofitFactory
import javax.inject.Inject
import retrofit2.Retrofit

class ActivityCoreApiClient @Inject constructor() {

    /**
     * This is built on the first access to any API property below, so monolithRetrofitFactory must
     * be injected by then or the lateinit access throws.
     */
    private val monolithRetroFit: Retrofit by lazy {
        monolithRetrofitFactory.buildRetrofit()
    }

    @Inject
    lateinit var monolithRetrofitFactory: MonolithRetrofitFactory

    /**
     * Each proxy is created once from the shared Retrofit instance and reused on later accesses.
     */
    val heartRateApi: ActivityHeartRateSessionApiClient by lazy {
        monolithRetroFit.create(ActivityHeartRateSessionApiClient::class.java)
    }

    val planDefinitionApi: PlanDefinitionApiClient by lazy {
        monolithRetroFit.create(PlanDefinitionApiClient::class.java)
    }

    val planInstanceApi: PlanInstanceApiClient by lazy {
        monolithRetroFit.create(PlanInstanceApiClient::class.java)
    }

    val activityApi: ActivityApiClient by lazy {
        monolithRetroFit.create(ActivityApiClient::class.java)
    }

}
