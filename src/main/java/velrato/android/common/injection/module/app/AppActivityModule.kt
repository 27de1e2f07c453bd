package velrato.android.common.injection.module.app

import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides

@Module
open class AppActivityModule(val activity: FragmentActivity) {

    @Provides
    fun providesLifecycle(): androidx.lifecycle.Lifecycle {
        return activity.lifecycle
    }
}
