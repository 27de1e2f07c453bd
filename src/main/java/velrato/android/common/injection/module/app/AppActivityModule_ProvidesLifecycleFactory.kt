/*
 * Dagger factory that supplies the Lifecycle binding by calling providesLifecycle on the held
 * module at each get.
 */
package velrato.android.common.injection.module.app

import dagger.internal.DaggerGenerated
import dagger.internal.Factory

@DaggerGenerated
class AppActivityModule_ProvidesLifecycleFactory(val module0: AppActivityModule) : Factory<androidx.lifecycle.Lifecycle> {
    override fun get(): androidx.lifecycle.Lifecycle {
        return module0.providesLifecycle()
    }
}
