/*
 * Supplies the AppCompatActivity binding by forwarding each get() to the static
 * providesAppCompatActivity, which asks the held activity module; the companion function lets
 * callers reach the module without a factory instance.
 */
package velrato.android.common.injection.module.app

import dagger.internal.DaggerGenerated
import dagger.internal.Factory

@DaggerGenerated
class AppActivityModule_ProvidesAppCompatActivityFactory(val module0: AppActivityModule) : Factory<androidx.appcompat.app.AppCompatActivity> {
    override fun get(): androidx.appcompat.app.AppCompatActivity {
        return providesAppCompatActivity(module0)
    }

    companion object {
        @JvmStatic
        fun providesAppCompatActivity(instance: AppActivityModule): androidx.appcompat.app.AppCompatActivity {
            return instance.providesAppCompatActivity()
        }
    }
}
