/*
 * Dagger factory that reads the AssetManager from the Context held by ApplicationModule each time
 * get is called.
 */
package velrato.android.common.injection.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory

@DaggerGenerated
class ApplicationModule_ProvideAssetManagerFactory(val module: ApplicationModule) : Factory<android.content.res.AssetManager> {

    override fun get(): android.content.res.AssetManager {
        return module.context.assets
    }

}
