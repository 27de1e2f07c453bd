/*
 * Runnable that bundles several unrelated deferred UI tasks. Each public constructor fixes a kind
 * and stores a target and an argument, and run() casts both back to the types that kind expects.
 * The tasks are: enlarging a touch area, re-enabling a button, showing the keyboard, trimming
 * surplus rows, filling a search bar and starting a smooth scroll. The constructor overload picked
 * at compile time therefore decides what run() does, and a pair of the wrong types fails there
 * with a ClassCastException.
 */
package app.dispatch

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearSmoothScroller
import com.google.android.material.button.MaterialButton
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.common.presentation.progress.overview.metrics.view.ProgressMetricsFragment
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox
import velrato.android.common.presentation.widget.search.FixedSearchBar
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity
import velrato.android.ui.activity.presentation.screen.activity.history.view.ParallelLinearLayoutManager
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolder
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * Runs one of several deferred actions, chosen by [kind], on [target] with [argument].
 */
@Suppress("UNCHECKED_CAST")
class SmoothScrollRunnable private constructor(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // Grows the view's hit rectangle by keyline1 on each side and makes the parent forward
            // touches in that area to the view. Example: a hit rect from 10 to 50 with a 16px
            // keyline becomes -6 to 66. The hit rect is in the parent's coordinates, so before
            // layout it is empty.
            22 -> {
                val view = target as View
                val parent = argument as View
                val rect = Rect()
                view.getHitRect(rect)
                val dimensionPixelSize = view.resources.getDimensionPixelSize(R.dimen.keyline1)
                rect.top -= dimensionPixelSize
                rect.left -= dimensionPixelSize
                rect.right += dimensionPixelSize
                rect.bottom += dimensionPixelSize
                parent.setTouchDelegate(TouchDelegate(rect, view))
            }

            23 -> {
                val button = target as MaterialButton
                // A null color falls back to the accent color resource. The button is also enabled
                // and given white text.
                val color = argument as Int?
                button.setEnabled(true)
                button.setTextColor(Color.WHITE)
                button.setBackgroundTintList(
                    ColorStateList.valueOf(color ?: button.resources.getColor(R.color.accent))
                )
            }

            24 -> {
                val view = target as View
                val controller = argument as SoftKeyboardController
                // The view is focused before showSoftInput is called for it, with no flags.
                view.requestFocus()
                controller.inputMethodManager.showSoftInput(view, 0)
            }

            25 -> {
                val fragment = target as ProgressMetricsFragment
                val listItems = argument as List<*>
                // Removes container rows beyond the list's size and keeps the first listItems.size
                // children. Example: 7 rows for 5 items removes 2, starting at index 5. A fragment
                // without a view makes the cast throw.
                if ((fragment.view?.findViewById<View>(R.id.container) as LinearLayout).childCount > listItems.size) {
                    val surplus = (fragment.view?.findViewById<View>(R.id.container) as LinearLayout).childCount -
                        listItems.size
                    (fragment.view?.findViewById<View>(R.id.container) as LinearLayout)
                        .removeViews(listItems.size, surplus)
                }
            }

            26 -> {
                val activity = target as VideoWorkoutOverviewActivity
                val searchQuery = argument as String
                (activity.findViewById<View>(androidx.appcompat.R.id.search_bar) as FixedSearchBar).setText(searchQuery)
            }

            27 -> {
                val layoutManager = target as ParallelLinearLayoutManager
                val smoothScroller = argument as LinearSmoothScroller
                // An IllegalArgumentException from starting the scroll is caught and dropped, so
                // the scroll is simply skipped.
                try {
                    layoutManager.startSmoothScroll(smoothScroller)
                } catch (e: IllegalArgumentException) {
                }
            }

            // Same touch-area enlargement as kind 22, applied to the item's checkbox.
            28 -> {
                val viewHolder = target as ActivityListItemViewHolder
                val parent = argument as View
                val rect = Rect()
                (viewHolder.itemView.findViewById<View>(androidx.appcompat.R.id.checkbox) as BrandAwareCheckBox)
                    .getHitRect(rect)
                val dimensionPixelSize = viewHolder.itemView.resources.getDimensionPixelSize(R.dimen.keyline1)
                rect.top -= dimensionPixelSize
                rect.left -= dimensionPixelSize
                rect.right += dimensionPixelSize
                rect.bottom += dimensionPixelSize
                parent.setTouchDelegate(
                    TouchDelegate(
                        rect,
                        viewHolder.itemView.findViewById<View>(androidx.appcompat.R.id.checkbox) as BrandAwareCheckBox
                    )
                )
            }

            else -> {
                // Kind 29 does what kind 26 does, for the challenge overview activity's search
                // bar.
                val activity = target as ChallengeOverviewActivity
                val searchQuery = argument as String
                (activity.findViewById<View>(androidx.appcompat.R.id.search_bar) as FixedSearchBar).setText(searchQuery)
            }
        }
    }

    /**
     * The kind follows from the static types of the arguments at the call site. Two overloads that
     * share a first parameter type, such as the View pair here, are told apart only by the second
     * type.
     */
    constructor(view: View?, parent: View?) : this(22, view, parent)

    /**
     * The kind numbers do not follow the order of the constructors: this pair gives kind 24 and
     * the button pair gives kind 23.
     */
    constructor(view: View?, controller: SoftKeyboardController?) : this(24, view, controller)

    constructor(button: MaterialButton?, color: Int?) : this(23, button, color)

    constructor(fragment: ProgressMetricsFragment?, listItems: List<*>?) : this(25, fragment, listItems)

    constructor(activity: VideoWorkoutOverviewActivity?, searchQuery: String?) : this(26, activity, searchQuery)

    constructor(
        layoutManager: ParallelLinearLayoutManager?,
        smoothScroller: LinearSmoothScroller?
    ) : this(27, layoutManager, smoothScroller)

    constructor(viewHolder: ActivityListItemViewHolder?, parent: View?) : this(28, viewHolder, parent)

    constructor(activity: ChallengeOverviewActivity?, searchQuery: String?) : this(29, activity, searchQuery)
}
