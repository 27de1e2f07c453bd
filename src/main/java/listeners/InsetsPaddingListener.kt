/*
 * Moves a view clear of the system bars when insets are dispatched by adding a bottom or top inset
 * to a margin or padding, with the kind code choosing which inset and which property. Except for
 * kind 4 on Android R and later, each branch then clears a listener so that the offset is not
 * added again on a later dispatch. The View constructor takes the kind from the caller, while the
 * HomeActivity constructor fixes kind 6. Insets are returned unchanged, so nothing is consumed
 * here.
 */
package listeners

import android.os.Build
import android.view.View
import android.view.WindowInsets

import androidx.constraintlayout.widget.ConstraintLayout

import velrato.android.common.extensions.getTappableBottomInset
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.widget.navigationfab.BrandAwareNavigationFab
import velrato.android.virtuagym.pro.sportgooi.R

class InsetsPaddingListener private constructor(val view: Any, val kind: Int) : View.OnApplyWindowInsetsListener {

    constructor(view: View, kind: Int) : this(view as Any, kind)
    constructor(target: HomeActivity) : this(target, 6)

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        when (kind) {
            0 -> {
                val view = this.view as View
                val params = v.layoutParams as ConstraintLayout.LayoutParams
                // Uses the tappable bottom inset, whereas kind 2 uses the full system window
                // inset; for example, a 48px inset added to a 16px margin gives 64px.
                params.bottomMargin += insets.getTappableBottomInset()
                v.layoutParams = params
                view.setOnApplyWindowInsetsListener(null)
            }
            1 -> {
                val view = this.view as View
                v.setPadding(
                    v.paddingLeft,
                    v.paddingTop,
                    v.paddingRight,
                    v.paddingBottom + insets.getTappableBottomInset()
                )
                view.setOnApplyWindowInsetsListener(null)
            }
            2 -> {
                val view = this.view as View
                val params = v.layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin += insets.systemWindowInsetBottom
                v.layoutParams = params
                view.setOnApplyWindowInsetsListener(null)
            }
            3 -> {
                val view = this.view as View
                // Unlike kinds 0 to 2, this kind changes the stored view's margin and clears the
                // listener on the view that received the insets.
                val params = view.layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin += insets.getTappableBottomInset()
                view.layoutParams = params
                v.setOnApplyWindowInsetsListener(null)
            }
            4 -> {
                val view = this.view as View
                // Below Android R (API 30) the inset goes into the padding and the listener is
                // cleared; from R on, both the padding and the listener stay as they are.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    v.setPadding(
                        v.paddingLeft,
                        v.paddingTop,
                        v.paddingRight,
                        v.paddingBottom + insets.systemWindowInsetBottom
                    )
                    view.setOnApplyWindowInsetsListener(null)
                }
            }
            5 -> {
                val view = this.view as View
                val params = v.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin += insets.systemWindowInsetTop
                v.layoutParams = params
                view.setOnApplyWindowInsetsListener(null)
            }
            else -> {
                val view = this.view as HomeActivity
                // Kind 6 expects the view to be a child of a CoordinatorLayout rather than a
                // ConstraintLayout, and any other parent fails this cast.
                val params = v.layoutParams as androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
                params.bottomMargin += insets.systemWindowInsetBottom
                v.layoutParams = params
                // The listener is cleared on the activity's view with id fab_button, not on the
                // view that received the insets.
                view.findViewById<BrandAwareNavigationFab>(R.id.fab_button)
                    .setOnApplyWindowInsetsListener(null)
            }
        }

        return insets
    }

}
