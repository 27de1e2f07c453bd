/*
 * Builds the Retrofit instances for two backends and hands out Retrofit-generated implementations
 * of each API interface. The monolith Retrofit comes from an injected factory's buildRetrofit. The
 * microservices Retrofit is assembled here in one of two shapes, chosen once from the stored OAuth
 * state: an OAuth client with an access-token interceptor, or a client with an authenticator and a
 * token refresh helper that also needs a second Retrofit without interceptors. Every Retrofit and
 * API property is lazy, so the injected factories must be set before any of them is first read.
 */
package velrato.android.common.data.api

import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.api.achievementdefinition.client.AchievementDefinitionApiClient
import velrato.android.common.domain.api.achievementinstance.client.AchievementInstanceApiClient
import velrato.android.common.domain.api.bodymetric.client.BodyMetricApiClient
import velrato.android.common.domain.api.bodymetricdefinition.client.BodyMetricDefinitionApiClient
import velrato.android.common.domain.api.challenge.client.ChallengeApiClient
import velrato.android.common.domain.api.clubsearch.client.ClubSearchApiClient
import velrato.android.common.domain.api.clubservices.client.ClubServicesApiClient
import velrato.android.common.domain.api.foodplan.client.FoodPlanApiClient
import velrato.android.common.domain.api.groupmember.client.GroupApiClient
import velrato.android.common.domain.api.habit.client.HabitsApiClient
import velrato.android.common.domain.api.healthstatus.ApiServerStatusApiClient
import velrato.android.common.domain.api.mapping.client.MappingApiClient
import velrato.android.common.domain.api.message.client.MessageApiClient
import velrato.android.common.domain.api.report.client.ReportApiClient
import velrato.android.common.domain.api.schedule.client.ScheduleApiClient
import velrato.android.common.domain.api.trainingsession.client.TrainingSessionApiClient
import velrato.android.networking.factory.RetrofitFactory
import velrato.android.networking.factory.interceptor.AccessTokenAuthenticator
import velrato.android.networking.factory.interceptor.AccessTokenInterceptor
import velrato.android.networking.factory.interceptor.AppInformationInterceptor
import velrato.android.networking.factory.interceptor.CertificateTransparencyInterceptor
import velrato.android.networking.factory.model.TokenRefreshInteractor
import velrato.android.vg_oauth.domain.networking.VgOauthAccessTokenInterceptor
import velrato.android.vg_oauth.domain.prefs.VgOauthStatePrefsInteractor
import javax.inject.Inject
import retrofit2.Retrofit

/**
 * An API client. The purpose of this is to expose operations, without exposing anything about the network calls that
 * are made in the background
 */
class RetrofitApiClient @Inject constructor() {

    /**
     * Read only inside the microServicesRetrofit lazy block, so reading that block before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var microServicesRetrofitFactory: MicroservicesRetrofitFactory

    @Inject
    lateinit var monolithRetrofitFactory: MonolithRetrofitFactory

    /**
     * Built once, on first read, by the default synchronized lazy. The OAuth check below runs only
     * then, so a later change in authorization state does not swap the client for this instance.
     */
    val microServicesRetrofit by lazy {
        val factory = microServicesRetrofitFactory
        val prefs = VelratoAppBase.prefs
        // A missing key yields false, so the production hosts are used unless the "dev.usetest"
        // preference holds true.
        val shouldUseDevServer = prefs.preferences.getBoolean("dev.usetest", false)

        // Declared without a value; each branch of the if below assigns it exactly once, which
        // Kotlin checks before it is returned.
        val retrofit: Retrofit
        if (VgOauthStatePrefsInteractor.getInstance(factory.userDetails.context).authState.isAuthorized) {
            // OAuth users talk to the v3 gateway with the OAuth access token
            val vgOauthInterceptor = VgOauthAccessTokenInterceptor.getInstance(factory.context, shouldUseDevServer)
            val certificateTransparencyProvider = factory.certificateTransparencyProvider
            val appInformationProvider = factory.appInformationProvider
            val runBeforeEachApiRequest = factory.runBeforeEachApiRequest

            val certificateTransparencyInterceptor = CertificateTransparencyInterceptor(certificateTransparencyProvider)
            val appInformationInterceptor = AppInformationInterceptor(appInformationProvider)
            // OkHttp runs application interceptors in the order they are added, so the OAuth token
            // interceptor sees the request after the app-information interceptor and the
            // per-request hook. The certificate transparency interceptor is a network interceptor,
            // so it runs after all of them.
            val okHttpClientBuilder = RetrofitFactory.createOkHttpClientBuilder()
            okHttpClientBuilder.addNetworkInterceptor(certificateTransparencyInterceptor)
            okHttpClientBuilder.addInterceptor(appInformationInterceptor)
            okHttpClientBuilder.addInterceptor(runBeforeEachApiRequest)
            okHttpClientBuilder.addInterceptor(vgOauthInterceptor)

            // No authenticator is set on this client, unlike the v2 client in the other branch.
            retrofit = Retrofit.Builder()
                .client(okHttpClientBuilder.build())
                .baseUrl(
                    if (shouldUseDevServer) "https://gateway.dev-services.fitplatform.example/v3/"
                    else "https://gateway.services.fitplatform.example/v3/"
                )
                .addConverterFactory(RetrofitFactory.createMoshiConverterFactory())
                .build()
        } else {
            val authFailedListener = MicroservicesRetrofitFactoryBuildRetrofitAuthFailedListenerClosure()
            // This one authTokenInteractor instance is shared by the refresh helper, the
            // authenticator and the interceptor below, so all three go through the same object.
            val authTokenInteractor = MicroservicesRetrofitFactoryInitAuthTokenInteractorClosure()
            val userCredentialsProvider = factory.userCredentialsProvider
            val certificateTransparencyProvider = factory.certificateTransparencyProvider
            val appInformationProvider = factory.appInformationProvider
            val runBeforeEachApiRequest = factory.runBeforeEachApiRequest

            // Filled in below, once both Retrofit instances are built
            val retrofitVariants = RetrofitFactory.RetrofitVariants()
            // The credentials getter is evaluated once, here at build time, and its result is
            // passed in.
            val tokenRefreshInteractor = TokenRefreshInteractor(
                authFailedListener,
                authTokenInteractor,
                userCredentialsProvider.credentials,
                retrofitVariants
            )
            val authenticator = AccessTokenAuthenticator(authTokenInteractor, tokenRefreshInteractor)
            val accessTokenInterceptor = AccessTokenInterceptor(authTokenInteractor, tokenRefreshInteractor)
            val certificateTransparencyInterceptor = CertificateTransparencyInterceptor(certificateTransparencyProvider)
            val appInformationInterceptor = AppInformationInterceptor(appInformationProvider)

            // The authenticator, the certificate transparency network interceptor and three
            // application interceptors are added, with the application interceptors running in
            // order: access token, app information, then the per-request hook.
            val okHttpClientBuilder = RetrofitFactory.createOkHttpClientBuilder()
            okHttpClientBuilder.authenticator(authenticator)
            okHttpClientBuilder.addNetworkInterceptor(certificateTransparencyInterceptor)
            okHttpClientBuilder.addInterceptor(accessTokenInterceptor)
            okHttpClientBuilder.addInterceptor(appInformationInterceptor)
            okHttpClientBuilder.addInterceptor(runBeforeEachApiRequest)

            retrofit = Retrofit.Builder()
                .client(okHttpClientBuilder.build())
                .baseUrl(
                    if (shouldUseDevServer) "https://development.dev-services.fitplatform.example/v2/"
                    else "https://services.fitplatform.example/v2/"
                )
                .addConverterFactory(RetrofitFactory.createMoshiConverterFactory())
                .build()

            // This client gets only the shared authenticator, so calls through it skip the
            // access-token, app-information, hook and certificate transparency interceptors added
            // above.
            val plainOkHttpClientBuilder = RetrofitFactory.createOkHttpClientBuilder()
            plainOkHttpClientBuilder.authenticator(authenticator)

            // Uses the same base URL as the main v2 Retrofit, so a relative endpoint path resolves
            // to the same host on both.
            val retrofitWithoutInterceptors = Retrofit.Builder()
                .client(plainOkHttpClientBuilder.build())
                .baseUrl(
                    if (shouldUseDevServer) "https://development.dev-services.fitplatform.example/v2/"
                    else "https://services.fitplatform.example/v2/"
                )
                .addConverterFactory(RetrofitFactory.createMoshiConverterFactory())
                .build()

            // Both values are set before the lazy block returns, so no request made through the
            // returned instance can start before they exist.
            retrofitVariants.withInterceptors = retrofit
            retrofitVariants.withoutInterceptors = retrofitWithoutInterceptors
        }

        // This is the lazy block's value. In the OAuth branch, retrofitWithoutInterceptors is
        // never built.
        retrofit
    }

    internal val monolithRetroFit by lazy {
        monolithRetrofitFactory.buildRetrofit()
    }

    /**
     * Each API property calls Retrofit.create on its first read and then reuses that proxy.
     * Reading one forces its backing Retrofit to be built.
     */
    val habitsApi: HabitsApiClient by lazy {
        microServicesRetrofit.create(HabitsApiClient::class.java)
    }

    /**
     * Habits and training sessions are the only APIs routed through microServicesRetrofit.
     */
    val trainingSessionsApi: TrainingSessionApiClient by lazy {
        microServicesRetrofit.create(TrainingSessionApiClient::class.java)
    }

    val challengesApi: ChallengeApiClient by lazy {
        monolithRetroFit.create(ChallengeApiClient::class.java)
    }

    val groupApi: GroupApiClient by lazy {
        monolithRetroFit.create(GroupApiClient::class.java)
    }

    val messageApi: MessageApiClient by lazy {
        monolithRetroFit.create(MessageApiClient::class.java)
    }

    val mappingApi: MappingApiClient by lazy {
        monolithRetroFit.create(MappingApiClient::class.java)
    }

    val clubSearchApi: ClubSearchApiClient by lazy {
        monolithRetroFit.create(ClubSearchApiClient::class.java)
    }

    val clubServicesApi: ClubServicesApiClient by lazy {
        monolithRetroFit.create(ClubServicesApiClient::class.java)
    }

    val reportApi: ReportApiClient by lazy {
        monolithRetroFit.create(ReportApiClient::class.java)
    }

    val scheduleApi: ScheduleApiClient by lazy {
        monolithRetroFit.create(ScheduleApiClient::class.java)
    }

    val bodyMetricApi: BodyMetricApiClient by lazy {
        monolithRetroFit.create(BodyMetricApiClient::class.java)
    }

    val bodyMetricDefinitionApi: BodyMetricDefinitionApiClient by lazy {
        monolithRetroFit.create(BodyMetricDefinitionApiClient::class.java)
    }

    val apiServerStatus: ApiServerStatusApiClient by lazy {
        monolithRetroFit.create(ApiServerStatusApiClient::class.java)
    }

    val achievementDefinitionApiClient: AchievementDefinitionApiClient by lazy {
        monolithRetroFit.create(AchievementDefinitionApiClient::class.java)
    }

    val achievementInstanceApiClient: AchievementInstanceApiClient by lazy {
        monolithRetroFit.create(AchievementInstanceApiClient::class.java)
    }

    /**
     * Like every property after trainingSessionsApi, this goes through the monolith Retrofit, so
     * reading it never triggers the OAuth check.
     */
    val foodPlanApi: FoodPlanApiClient by lazy {
        monolithRetroFit.create(FoodPlanApiClient::class.java)
    }
}
