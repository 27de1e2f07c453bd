/*
 * Builds Picasso image requests over one process-wide Picasso instance held in the companion
 * object. The first ImageLoader created makes that instance with an OkHttp client that caches
 * responses on disk; later instances reuse it and ignore their context. load and loadThumb turn a
 * URL into an ImageLoaderBuilder, mapping empty input to null, and loadThumb first rewrites the
 * path onto the live host's thumbnail service.
 */
package velrato.android.common.presentation.image.loader

import android.content.Context
import com.jakewharton.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import velrato.android.common.domain.url.PlatformUrl
import velrato.android.common.injection.qualifier.Application
import javax.inject.Inject
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class ImageLoader @Inject constructor(@Application context: Context) {

    @Inject internal lateinit var platformUrl: PlatformUrl

    init {
        if (picasso == null) {
            val cacheControlInterceptor = Interceptor { chain ->
                val response = chain.proceed(chain.request())
                // Replaces the server's caching header with one year (31,536,000 seconds), so the
                // disk cache keeps serving a response instead of fetching it again.
                response.newBuilder().header("Cache-Control", "max-age=31536000").build()
            }
            val okHttpClient = OkHttpClient.Builder()
                    .addNetworkInterceptor(cacheControlInterceptor)
                    .cache(Cache(context.cacheDir, 50 * 1024 * 1024L))
                    .build()
            val downloader = OkHttp3Downloader(okHttpClient)
            picasso = Picasso.Builder(context)
                                            .downloader(downloader)
                                            .indicatorsEnabled(false)
                                            .listener { _, _, exception -> exception.printStackTrace() }
                                            .build()
        }
    }

    fun createBuilder(requestCreator: RequestCreator): ImageLoaderBuilder {
        return ImageLoaderBuilder(requestCreator)
    }

    fun getThumbUrl(url: String?, imageQualityPath: ImageQualityPath): String {
        if (url == null || url.isEmpty()) return ""
        // Example: url "a/b.jpg" with NOTE_THUMB_220_220 gives liveHostname +
        // "/thumb/userpic/l/a/b.jpg".
        return platformUrl.liveHostname + "/thumb/" + imageQualityPath.imageQuality + '/' + url
    }

    fun load(url: String?): ImageLoaderBuilder {
        val httpUrl = if (url.isNullOrEmpty()) null else url
        return createBuilder(picasso!!.load(httpUrl))
    }

    fun loadThumb(url: String?, imageQualityPath: ImageQualityPath): ImageLoaderBuilder {
        val httpUrl = if (!url.isNullOrEmpty()) getThumbUrl(url, imageQualityPath) else null
        return createBuilder(picasso!!.load(httpUrl))
    }

    companion object {

        @JvmField
        var picasso: Picasso? = null
    }
}
