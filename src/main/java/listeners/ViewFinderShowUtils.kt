package listeners

import android.view.View
import velrato.android.common.extensions.UIExtensionsUtils

class ViewFinderShowUtils {

    companion object {
        // viewName is only used in the error message when the view is missing
        @JvmStatic
        fun findAndShow(view: View, viewId: Int, viewName: String) {
            // A missing view throws NullPointerException naming viewName instead of failing later
            // inside show.
            val target: View = view.findViewById<View>(viewId)
                ?: throw NullPointerException("$viewName must not be null")
            UIExtensionsUtils.show(target)
        }
    }
}
