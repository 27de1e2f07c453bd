/*
 * Looks up Dagger components for this UI module at three lifetimes: a FragmentActivity, a
 * Fragment, or a View. Each companion function passes the requested component interface's class
 * and its owner to CommonInjector.factory, then casts the result. The cast throws
 * ClassCastException if the factory returns an object of another type.
 */
package velrato.android.ui.activity.injection

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import velrato.android.common.injection.CommonInjector
import velrato.android.ui.activity.injection.component.ActivityUIActivityComponent
import velrato.android.ui.activity.injection.component.ActivityUIFragmentComponent
import velrato.android.ui.activity.injection.component.ActivityUIViewComponent

class InjectorActivityUI {
    companion object {
        fun getActivityComponent(activity: FragmentActivity): ActivityUIActivityComponent {
            return CommonInjector.factory.createForActivity(ActivityUIActivityComponent::class, activity) as ActivityUIActivityComponent
        }

        fun getFragmentComponent(fragment: Fragment): ActivityUIFragmentComponent {
            return CommonInjector.factory.createForFragment(ActivityUIFragmentComponent::class, fragment) as ActivityUIFragmentComponent
        }

        fun getViewComponent(view: View): ActivityUIViewComponent {
            return CommonInjector.factory.createForView(ActivityUIViewComponent::class, view) as ActivityUIViewComponent
        }
    }
}
