/*
 * Adds the bottom system inset to a view once, either as bottom padding or as bottom margin. Two
 * shared instances, one for each mode, are exposed to callers.
 */
package app.ui.history

import android.view.View
import android.view.WindowInsets
import android.widget.RelativeLayout

class WindowInsetsHandler(
    val kind: Int
): View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsets
    ): WindowInsets {

        when(kind) {
            // Adds the bottom system inset to the view's bottom padding.
            PADDING_KIND -> {
                v.setPadding(
                    v.paddingLeft,
                    v.paddingTop,
                    v.paddingRight,
                    v.paddingBottom + insets.systemWindowInsetBottom)
            }

            // Adds the bottom system inset to the view's bottom margin.
            else -> {
                // The cast requires the view's layout params to be RelativeLayout params; any
                // other type throws ClassCastException.
                val param = (v.layoutParams as RelativeLayout.LayoutParams)

                param.bottomMargin += insets.systemWindowInsetBottom
                // The params are assigned back so the changed margin triggers a new layout.
                v.layoutParams = param
            }
        }

        // The listener removes itself so later inset dispatches cannot add the inset again. For
        // example, padding 16 plus an inset of 48 would grow from 64 to 112.
        v.setOnApplyWindowInsetsListener(null)
        return insets
    }

    companion object {
        private const val PADDING_KIND = 0
        private const val FINDER_KIND = 1

        /**
         * Exposed as plain static fields so that Java callers can read them without a getter.
         */
        @JvmField
        val BOTTOM_PADDING = WindowInsetsHandler(PADDING_KIND)

        @JvmField
        val BOTTOM_MARGIN = WindowInsetsHandler(FINDER_KIND)
    }
}
