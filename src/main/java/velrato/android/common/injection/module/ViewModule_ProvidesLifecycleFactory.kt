package velrato.android.common.injection.module

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import dagger.internal.DaggerGenerated
import dagger.internal.Factory

@DaggerGenerated
class ViewModule_ProvidesLifecycleFactory : Factory<Any> {

    override fun get(): Any {
        // No module instance is held here, so this fails with a NullPointerException
        return providesLifecycle(null)
    }

    companion object {
        // Walks the wrapped contexts until one of them is a LifecycleOwner
        @JvmStatic
        fun providesLifecycle(module: ViewModule?): Lifecycle {
            // Starts from the view's context and unwraps it one layer at a time.
            var context: Context? = module!!.context
            // Stops at the first context that is not a ContextWrapper, so a bare Context ends the
            // search.
            while (context is ContextWrapper) {
                if (context is LifecycleOwner) {
                    return context.lifecycle
                }
                context = context.baseContext
            }
            // Reached when no wrapped context is a LifecycleOwner, for example a view built from a
            // plain application context.
            throw Exception("View is not part of an LifecycleOwner")
        }
    }

}
