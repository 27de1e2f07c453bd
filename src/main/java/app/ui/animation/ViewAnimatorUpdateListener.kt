/*
 * Drives many animations through a single listener type. Each public constructor tags its target
 * with a fixed kind, and onAnimationUpdate switches on that kind to cast the target and apply the
 * animator's current value. The animator must produce Float for kinds 0, 2, 7, 8 and 9 and Int for
 * the rest, or the cast throws. Height and margin changes only take effect after requestLayout or
 * reassigning layoutParams. Alpha, scale, top and tint are applied directly.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.widget.circularprogressbar.CircularProgressBar
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.common.presentation.widget.percentagecircle.PercentageCircle
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.CanMoveActivityItemViewHolder
import velrato.android.virtuagym.presentation.screen.club.finder.view.footer.ClubFinderFooterContainer
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.ClubFinderListCoordinatorLayout
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.SelectCoachClientActivity
import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.HeartRateZoneBar
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.BodyCompositionFragment
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.chart.BodyCompositionPieChart
import velrato.android.virtuagym.presentation.widget.card.bodycomposition.view.BodyCompositionCard
import velrato.android.virtuagym.presentation.widget.card.coachfinder.products.view.CoachProductsCard
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCardItemView
import velrato.android.virtuagym.presentation.widget.navigationfab.BrandAwareNavigationFab
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * Applies an animator's current value to one of several views; [kind] selects the target type.
 */
class ViewAnimatorUpdateListener private constructor(
    val kind: Int,
    val target: Any,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Each constructor fixes the pairing of kind and target type, and the primary constructor is
     * private, so the cast done for a kind always matches its target.
     */
    constructor(b: CircularProgressBar) : this(0, b)

    constructor(b: ActivityHistoryGraphItemViewHolder) : this(1, b)

    constructor(b: CanMoveActivityItemViewHolder) : this(2, b)

    constructor(b: ClubFinderFooterContainer) : this(3, b)

    constructor(b: ClubFinderListCoordinatorLayout) : this(4, b)

    constructor(b: SelectCoachClientActivity) : this(5, b)

    constructor(b: HeartRateZoneBar.Pin) : this(6, b)

    constructor(b: BodyCompositionFragment) : this(7, b)

    constructor(b: BodyCompositionPieChart) : this(8, b)

    constructor(b: BodyCompositionCard) : this(9, b)

    constructor(b: CoachProductsCard) : this(10, b)

    constructor(b: HistoryCardItemView) : this(11, b)

    /**
     * This constructor is internal, so only code in the same module can build the tint variant.
     */
    internal constructor(b: BrandAwareNavigationFab) : this(12, b)

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val b = target as CircularProgressBar
                val defaultOffset = CircularProgressBar.DEFAULT_OFFSET
                val floatValue = animator.animatedValue as Float
                // A NaN value is replaced by 0f so the bar draws from angle zero instead of an
                // undefined angle. Calling invalidate then schedules the redraw with the new
                // angle.
                b.currentAngle = if (floatValue.isNaN()) 0f else floatValue
                b.invalidate()
            }
            1 -> {
                val b = target as ActivityHistoryGraphItemViewHolder
                val defaultIndex = ActivityHistoryGraphItemViewHolder.DEFAULT_INDEX
                val layoutParams = b.itemView.findViewById<FrameLayout>(R.id.bar_progress).layoutParams
                // The existing LayoutParams object is changed in place, so the requestLayout on
                // the next line is what makes the new height take effect.
                layoutParams.height = animator.animatedValue as Int
                b.itemView.findViewById<FrameLayout>(R.id.bar_progress).requestLayout()
            }
            2 -> {
                val b = target as CanMoveActivityItemViewHolder
                val defaultPosition = CanMoveActivityItemViewHolder.DEFAULT_POSITION
                val floatValue = animator.animatedValue as Float
                // The same factor goes on both axes to keep the item's proportions. For example,
                // 0.5 halves both width and height around the view's pivot.
                b.itemView.scaleY = floatValue
                b.itemView.scaleX = floatValue
            }
            3 -> {
                val b = target as ClubFinderFooterContainer
                // Setting top moves the view's top edge without a layout pass, and a later layout
                // of the parent can place it again.
                b.top = animator.animatedValue as Int
            }
            4 -> {
                val b = target as ClubFinderListCoordinatorLayout
                b.top = animator.animatedValue as Int
            }
            5 -> {
                val b = target as SelectCoachClientActivity
                val companion = SelectCoachClientActivity.Companion
                val layoutParams = b.findViewById<RecyclerView>(R.id.client_list).layoutParams
                // The cast holds only while client_list sits inside a ConstraintLayout; otherwise
                // it throws ClassCastException.
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = animator.animatedValue as Int
                // Assigning the params back is what triggers the relayout with the new top margin.
                b.findViewById<RecyclerView>(R.id.client_list).layoutParams = params
            }
            6 -> {
                val b = target as HeartRateZoneBar.Pin
                val defaultValue = HeartRateZoneBar.defaultValue
                val intValue = animator.animatedValue as Int
                val layoutParams = b.findViewById<View>(R.id.pin).layoutParams
                layoutParams.height = intValue
                // Reassigning the mutated params makes the view request a layout, so the new pin
                // height applies.
                b.findViewById<View>(R.id.pin).layoutParams = layoutParams
            }
            7 -> {
                val b = target as BodyCompositionFragment
                val defaultIndex = BodyCompositionFragment.DEFAULT_INDEX
                val view = b.getView()
                // getView is null when the fragment has no view, for example before it is created
                // or after it is destroyed. A missing water circle is also skipped, so the frame
                // does nothing.
                if (view != null) {
                    val layout = view.findViewById<PercentageCircle?>(R.id.water)
                    if (layout != null) {
                        layout.alpha = animator.animatedValue as Float
                    }
                }
            }
            8 -> {
                val b = target as BodyCompositionPieChart
                val defaultValue = BodyCompositionPieChart.DEFAULT_VALUE
                // The chart fades as a whole, from 0 (invisible) to 1 (opaque).
                b.alpha = animator.animatedValue as Float
            }
            9 -> {
                val b = target as BodyCompositionCard
                // The card is itself a view, so the lookup runs on it directly without the
                // fragment's view check.
                val layout = b.findViewById<PercentageCircle>(R.id.water)
                layout.alpha = animator.animatedValue as Float
            }
            10 -> {
                val b = target as CoachProductsCard
                val defaultIndex = CoachProductsCard.DEFAULT_INDEX
                val intValue = animator.animatedValue as Int
                b.findViewById<LinearLayout>(R.id.products_container).layoutParams.height = intValue
                // Height is changed in place on the existing params, so requestLayout is needed
                // for it to show.
                b.findViewById<LinearLayout>(R.id.products_container).requestLayout()
            }
            11 -> {
                val b = target as HistoryCardItemView
                val defaultBarValue = HistoryCardItemView.DEFAULT_BAR_VALUE
                val layoutParams = b.findViewById<BrandAwareImageView>(R.id.bar_progress).layoutParams
                layoutParams.height = animator.animatedValue as Int
                // requestLayout makes the new bar height take effect on the next layout pass.
                b.findViewById<BrandAwareImageView>(R.id.bar_progress).requestLayout()
            }
            else -> {
                val b = target as BrandAwareNavigationFab
                // DrawableCompat.wrap returns a tintable form of the background, and the tint
                // calls below act on that wrapped drawable.
                val drawable = DrawableCompat.wrap(b.background)
                // The animated Int is used as an ARGB color, so the animator should interpolate
                // colors, for example one built with ofArgb.
                DrawableCompat.setTint(drawable, animator.animatedValue as Int)
                // With SRC_OVER the tint color is drawn over the background, so an opaque tint
                // covers it completely and a translucent one lets it show through.
                DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER)
            }
        }
    }
}
