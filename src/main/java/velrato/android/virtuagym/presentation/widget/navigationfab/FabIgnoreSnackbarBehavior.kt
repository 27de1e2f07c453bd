/*
 * CoordinatorLayout behavior that lets the FAB follow other sibling views upward, but not
 * Snackbars.
 */
package velrato.android.virtuagym.presentation.widget.navigationfab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar

class FabIgnoreSnackbarBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<FloatingActionButton>(context, attrs) {
        override fun layoutDependsOn(parent: CoordinatorLayout, child: FloatingActionButton, dependency: View): Boolean {
                // Returns true for every sibling except Snackbar layouts, so Snackbars never
                // trigger onDependentViewChanged.
                return dependency !is Snackbar.SnackbarLayout
            }

        override fun onDependentViewChanged(parent: CoordinatorLayout, child: FloatingActionButton, dependency: View): Boolean {
                //Keep the FAB from moving below its normal position
                val translationY = Math.min(0f, dependency.translationY)
                // Example: a dependency at −48 moves the FAB up 48 px, while one at +30 leaves it
                // at 0. Returning true reports that the child moved.
                child.translationY = translationY
                return true
            }
    }
