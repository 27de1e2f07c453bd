package velrato.android.common.injection.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory

@DaggerGenerated
class ApplicationModule_ProvideAssetManagerFactory(val module: ApplicationModule) : Factory<Any> {

    /**
     * Reads the asset manager from the module's context on every get call.
     */
    override fun get(): Any {
        return module.context.assets
    }

}
