/*
 * Builds one Retrofit instance from the injected factory on first use, then creates the club
 * event, device registration and notification API interfaces from it, each on first access. The
 * factory must be injected before any API property is read.
 */
package velrato.android.virtuagym.domain.api

import velrato.android.common.data.api.MonolithRetrofitFactory
import velrato.android.virtuagym.domain.api.clubevent.client.ClubEventApiClient
import velrato.android.virtuagym.domain.api.fcm.deviceregistration.client.DeviceRegistrationApiClient
import velrato.android.virtuagym.domain.api.notification.client.NotificationApiClient

import javax.inject.Inject

import retrofit2.Retrofit

class FitnessApiClient @Inject constructor() {

    @Inject lateinit var monolithRetrofitFactory: MonolithRetrofitFactory
    /**
     * Lazy, so the factory is read only after field injection; all three API interfaces share this
     * instance.
     */
    private val monolithRetrofit: Retrofit by lazy { monolithRetrofitFactory.buildRetrofit() }

    val clubEventApi: ClubEventApiClient by lazy { monolithRetrofit.create(ClubEventApiClient::class.java) }

    val deviceRegistrationApi: DeviceRegistrationApiClient by lazy { monolithRetrofit.create(DeviceRegistrationApiClient::class.java) }

    val notificationApi: NotificationApiClient by lazy { monolithRetrofit.create(NotificationApiClient::class.java) }
}
