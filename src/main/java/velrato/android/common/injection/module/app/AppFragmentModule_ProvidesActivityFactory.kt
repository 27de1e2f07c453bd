/*
 * Supplies the activity binding from the fragment module: get() forwards to the static
 * providesActivity, which calls the module's providesActivity each time.
 */
package velrato.android.common.injection.module.app

import dagger.internal.DaggerGenerated
import dagger.internal.Factory

@DaggerGenerated
class AppFragmentModule_ProvidesActivityFactory(val module0: AppFragmentModule) : Factory<android.app.Activity> {
    override fun get(): android.app.Activity {
        return providesActivity(module0)
    }

    companion object {
        @JvmStatic
        fun providesActivity(instance: AppFragmentModule): android.app.Activity {
            return instance.providesActivity()
        }
    }
}
