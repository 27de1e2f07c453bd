/*
 * Dagger module that holds a Fragment and its host activity.
 */
package velrato.android.common.injection.module

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import dagger.Module

@Module
class FragmentModule(val fragment: Fragment) {

    /**
     * Read once at construction, where the !! throws NullPointerException if the fragment has no
     * activity at that moment.
     */
    val activity: FragmentActivity = fragment.activity!!
}
