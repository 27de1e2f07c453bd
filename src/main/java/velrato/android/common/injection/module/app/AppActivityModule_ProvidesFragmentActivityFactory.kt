/*
 * Supplies the FragmentActivity binding; get() and the @JvmStatic companion function both end in
 * the activity module's providesFragmentActivity, the latter callable from Java as a plain static
 * method.
 */
package velrato.android.common.injection.module.app

import dagger.internal.DaggerGenerated
import dagger.internal.Factory

@DaggerGenerated
class AppActivityModule_ProvidesFragmentActivityFactory(val module0: AppActivityModule) : Factory<androidx.fragment.app.FragmentActivity> {
    override fun get(): androidx.fragment.app.FragmentActivity {
        return providesFragmentActivity(module0)
    }

    companion object {
        @JvmStatic
        fun providesFragmentActivity(instance: AppActivityModule): androidx.fragment.app.FragmentActivity {
            return instance.providesFragmentActivity()
        }
    }
}
