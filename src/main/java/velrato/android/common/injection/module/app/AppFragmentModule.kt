/*
 * Dagger module built from a Fragment that offers the fragment's own Lifecycle. Activity, Context
 * and FragmentActivity all resolve to the host activity captured at construction.
 */
package velrato.android.common.injection.module.app

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides

@Module
class AppFragmentModule(val fragment: Fragment) {
    val activity: FragmentActivity

    init {
        // Throws NullPointerException if the fragment has no activity when the module is built.
        activity = fragment.activity!!
    }

    @Provides
    fun providesLifecycle(): androidx.lifecycle.Lifecycle {
        return fragment.lifecycle
    }

    @Provides
    fun providesActivity(): Activity = activity

    @Provides
    fun providesContext(): Context = activity

    @Provides
    fun providesFragmentActivity(): FragmentActivity = activity
}
