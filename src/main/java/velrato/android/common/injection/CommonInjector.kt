/*
 * Hands out typed dependency components from one shared factory. Each getter passes its component
 * class, and the owning activity, fragment or view where there is one, to the matching factory
 * method, then casts the result. The factory must be assigned before any getter runs.
 */
package velrato.android.common.injection

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import velrato.android.common.injection.component.ActivityComponent
import velrato.android.common.injection.component.ApplicationComponent
import velrato.android.common.injection.component.FragmentComponent
import velrato.android.common.injection.component.ViewComponent

class CommonInjector {

    companion object {

        /**
         * Reading this before assignment throws UninitializedPropertyAccessException.
         */
        lateinit var factory: AppComponentFactory

        fun getApplicationComponent(): ApplicationComponent {
            // This unchecked cast throws ClassCastException if the factory returns another type
            // for the requested class.
            return factory.createForApplication(ApplicationComponent::class) as ApplicationComponent
        }

        fun getActivityComponent(activity: FragmentActivity): ActivityComponent {
            return factory.createForActivity(ActivityComponent::class, activity) as ActivityComponent
        }

        fun getFragmentComponent(fragment: Fragment): FragmentComponent {
            return factory.createForFragment(FragmentComponent::class, fragment) as FragmentComponent
        }

        fun getViewComponent(view: View): ViewComponent {
            return factory.createForView(ViewComponent::class, view) as ViewComponent
        }
    }
}
