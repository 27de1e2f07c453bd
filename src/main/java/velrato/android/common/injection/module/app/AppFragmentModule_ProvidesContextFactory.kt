/*
 * Supplies the context binding from the fragment module, forwarding every get() through the static
 * providesContext to the module's providesContext without keeping the result.
 */
package velrato.android.common.injection.module.app

import dagger.internal.DaggerGenerated
import dagger.internal.Factory

@DaggerGenerated
class AppFragmentModule_ProvidesContextFactory(val module0: AppFragmentModule) : Factory<android.content.Context> {
    override fun get(): android.content.Context {
        return providesContext(module0)
    }

    companion object {
        @JvmStatic
        fun providesContext(instance: AppFragmentModule): android.content.Context {
            return instance.providesContext()
        }
    }
}
