/*
 * Declares the contract for a factory that builds a dependency component for the application, an
 * activity, a fragment or a view, given the wanted component class.
 */
package velrato.android.common.injection

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.reflect.KClass

abstract class AppComponentFactory {
    abstract fun createForApplication(componentClass: KClass<*>): Any
    abstract fun createForActivity(componentClass: KClass<*>, activity: FragmentActivity): Any
    abstract fun createForFragment(componentClass: KClass<*>, fragment: Fragment): Any
    abstract fun createForView(componentClass: KClass<*>, view: View): Any

    /**
     * className is concatenated while nullable, so a null name gives the message "No component
     * found for null".
     */
    class ComponentException(className: String?) : Exception("No component found for " + className)
}
