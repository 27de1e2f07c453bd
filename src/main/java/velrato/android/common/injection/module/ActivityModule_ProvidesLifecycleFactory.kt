package velrato.android.common.injection.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory

@DaggerGenerated
class ActivityModule_ProvidesLifecycleFactory(val module: ActivityModule) : Factory<androidx.lifecycle.Lifecycle> {

    /**
     * Returns the lifecycle of the activity held by the module.
     */
    override fun get(): androidx.lifecycle.Lifecycle {
        return module.activity.lifecycle
    }

}
