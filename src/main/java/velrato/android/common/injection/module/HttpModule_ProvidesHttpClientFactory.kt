package velrato.android.common.injection.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import okhttp3.OkHttpClient

@DaggerGenerated
class HttpModule_ProvidesHttpClientFactory : Factory<Any> {

    /**
     * Calls with a null module, so the !! below always throws.
     */
    override fun get(): Any {
        // No module instance is held here, so this fails with a NullPointerException
        return providesHttpClient(null)
    }

    companion object {
        @JvmStatic
        fun providesHttpClient(module: HttpModule?): OkHttpClient {
            return module!!.providesHttpClient()
        }
    }

}
