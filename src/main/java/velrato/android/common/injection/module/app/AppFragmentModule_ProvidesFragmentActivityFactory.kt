/*
 * Supplies the FragmentActivity binding from the fragment module; get() and the @JvmStatic
 * companion function both call the module's providesFragmentActivity, the latter usable from Java
 * as a static method.
 */
package velrato.android.common.injection.module.app

import dagger.internal.DaggerGenerated
import dagger.internal.Factory

@DaggerGenerated
class AppFragmentModule_ProvidesFragmentActivityFactory(val module0: AppFragmentModule) : Factory<androidx.fragment.app.FragmentActivity> {
    override fun get(): androidx.fragment.app.FragmentActivity {
        return providesFragmentActivity(module0)
    }

    companion object {
        @JvmStatic
        fun providesFragmentActivity(instance: AppFragmentModule): androidx.fragment.app.FragmentActivity {
            return instance.providesFragmentActivity()
        }
    }
}
