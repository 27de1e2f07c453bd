/*
 * Supplies the context binding from the activity module: get() passes the held module to the
 * static providesContext, which returns whatever the module's providesContext gives, with no
 * caching.
 */
package velrato.android.common.injection.module.app

import dagger.internal.DaggerGenerated
import dagger.internal.Factory

@DaggerGenerated
class AppActivityModule_ProvidesContextFactory(val module0: AppActivityModule) : Factory<android.content.Context> {
    override fun get(): android.content.Context {
        return providesContext(module0)
    }

    companion object {
        @JvmStatic
        fun providesContext(instance: AppActivityModule): android.content.Context {
            return instance.providesContext()
        }
    }
}
