/*
 * Dagger factory that returns the lifecycle of the module's own fragment, not the lifecycle of its
 * host activity.
 */
package velrato.android.common.injection.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory

@DaggerGenerated
class FragmentModule_ProvidesLifecycleFactory(val module: FragmentModule) : Factory<androidx.lifecycle.Lifecycle> {

    override fun get(): androidx.lifecycle.Lifecycle {
        return module.fragment.lifecycle
    }

}
