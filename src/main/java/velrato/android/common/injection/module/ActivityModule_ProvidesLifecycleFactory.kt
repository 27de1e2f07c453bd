package velrato.android.common.injection.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory

@DaggerGenerated
class ActivityModule_ProvidesLifecycleFactory(val module: ActivityModule) : Factory<Any> {

    /**
     * Returns the lifecycle of the activity held by the module, typed as Any.
     */
    override fun get(): Any {
        return module.activity.lifecycle
    }

}
