/*
 * Dagger factory that reads the PackageManager from the Context held by ApplicationModule each
 * time get is called.
 */
package velrato.android.common.injection.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory

@DaggerGenerated
class ApplicationModule_ProvidePackageManagerFactory(val module: ApplicationModule) : Factory<android.content.pm.PackageManager> {

    override fun get(): android.content.pm.PackageManager {
        return module.context.packageManager
    }

}
