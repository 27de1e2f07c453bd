package velrato.android.common.injection.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory

@DaggerGenerated
class FragmentModule_ProvidesLifecycleFactory(val module: FragmentModule) : Factory<Any> {

    /**
     * Uses the fragment's own lifecycle, not the activity's.
     */
    override fun get(): Any {
        return module.fragment.lifecycle
    }

}
