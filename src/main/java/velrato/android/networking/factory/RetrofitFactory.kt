package velrato.android.networking.factory

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Shared building blocks for the Retrofit clients of the app.
 */
object RetrofitFactory {

    private const val TIMEOUT_SECONDS = 30L

    private val moshi: Moshi by lazy { Moshi.Builder().build() }

    /**
     * A client builder with the app's timeouts; callers add their interceptors.
     */
    @JvmStatic
    fun createOkHttpClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
    }

    /**
     * JSON bodies are read and written with Moshi (the generated adapters of the
     * `@JsonClass(generateAdapter = true)` models are found by Moshi itself).
     */
    @JvmStatic
    fun createMoshiConverterFactory(): MoshiConverterFactory = MoshiConverterFactory.create(moshi)

    /**
     * A plain Retrofit (no interceptors) for the given base url, which must end in "/".
     */
    @JvmStatic
    fun createRetrofit(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .client(createOkHttpClientBuilder().build())
            .baseUrl(baseUrl)
            .addConverterFactory(createMoshiConverterFactory())
            .build()
    }

    /**
     * The two Retrofit instances of one backend: with the app's interceptors, and without them
     * (for logging in again, which must not go through the token handling).
     */
    class RetrofitVariants {
        var withInterceptors: Retrofit? = null
        var withoutInterceptors: Retrofit? = null
    }
}
