/*
 * A floating action button that opens and closes a full-screen menu of navigation cards.
 * attachItemHolder must run first, because it creates the single NavigationFabItemHolder that
 * showNavigationItems and animateItemsOut both read; calling either earlier throws for the
 * uninitialized lateinit property. Opening fades in the holder's blur, question and overlay, adds
 * one NavigationItemView per item and slides the list in. Closing fades these out and empties the
 * list when the fade ends. Both paths also rotate the button and animate its background between
 * the accent colour and white.
 */
package velrato.android.virtuagym.presentation.widget.navigationfab

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.color.ColorConverter
import velrato.android.common.presentation.widget.blur.RealtimeBlurView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationItem
import velrato.android.virtuagym.presentation.widget.NavigationItemView
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlin.math.min

class BrandAwareNavigationFab(context: Context, attr: AttributeSet) : FloatingActionButton(context, attr) {

    @Inject lateinit var accentColor: AccentColor
    private lateinit var navigationFabItemHolder: NavigationFabItemHolder

    init {
        // Injection is skipped in the layout editor, which leaves accentColor uninitialized there.
        if (!isInEditMode) {
            Injector.getViewComponent(this).injectBrandAwareNavigationFab(this)
        }
    }

    private var brandTintApplied = false

    /**
     * Tint and ripple are applied on the first draw only, so a colour animation is not
     * overwritten when the view redraws.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Returns before reading accentColor in the editor, where it was never injected.
        if (isInEditMode) return
        if (!brandTintApplied) {
            brandTintApplied = true
            backgroundTintList = ColorStateList.valueOf(accentColor.colorValue)
            rippleColor = ColorConverter.withAlphaPercent(Color.WHITE, 25)
        }
    }

    /**
     * With showAccent true, as on opening, the plus icon turns black and the background fades from
     * the accent colour to white. With false both are reversed, ending on a white icon over the
     * accent colour.
     */
    fun animateFabColor(showAccent: Boolean) {
        val targetPlusColor = if (showAccent) {
            Color.BLACK
        } else {
            Color.WHITE
        }
        val drawable = AppCompatResources.getDrawable(context, R.drawable.ic_plus_rounded)!!
        // mutate() gives this drawable its own state, so the tint does not change other uses of
        // the same icon resource.
        UIExtensionsUtils.tint(drawable.mutate(), targetPlusColor)
        setImageDrawable(drawable)

        val fromColor = if (showAccent) {
            accentColor.colorValue
        } else {
            Color.WHITE
        }
        val toColor = if (!showAccent) {
            accentColor.colorValue
        } else {
            Color.WHITE
        }

        // ArgbEvaluator blends each ARGB channel separately over 200 ms, so the tint moves through
        // mixed colours instead of jumping.
        ValueAnimator.ofObject(ArgbEvaluator(), fromColor, toColor).apply {
            duration = 200
            addUpdateListener { animator ->
                this@BrandAwareNavigationFab.backgroundTintList = ColorStateList.valueOf(animator.animatedValue as Int)
            }
            start()
        }
    }

    fun animateItemsOut() {
        UIExtensionsUtils.fadeOut(navigationFabItemHolder.findViewById<RealtimeBlurView>(R.id.navigation_blur))
        UIExtensionsUtils.fadeOut(navigationFabItemHolder.findViewById<TextView>(R.id.navigation_question))
        UIExtensionsUtils.fadeOut(navigationFabItemHolder.findViewById<View>(R.id.overlay_view))
        // Taps on the holder's background stop reaching onCloseClicked once the menu is closing.
        navigationFabItemHolder.findViewById<ConstraintLayout>(R.id.holder).isClickable = false
        // Cancels any slide-in still running on the list before the fade-out is started.
        navigationFabItemHolder.findViewById<LinearLayout>(R.id.navigation_list).clearAnimation()
        val animation = AlphaAnimation(1.0f, 0.0f)
        animation.duration = 200
        navigationFabItemHolder.animation
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}

            // Cards are removed only after the 200 ms fade, so they stay visible while they fade.
            override fun onAnimationEnd(animation: Animation?) {
                navigationFabItemHolder.findViewById<LinearLayout>(R.id.navigation_list).removeAllViews()
            }
        })
        navigationFabItemHolder.findViewById<LinearLayout>(R.id.navigation_list).startAnimation(animation)
        // Drops the FAB's current rotation before the reverse rotation is set.
        clearAnimation()
        // Turns the icon back from 135 to 0 degrees, undoing the turn made when the items were
        // shown.
        rotateFab(135f, 0f)
        animateFabColor(false)
    }

    fun rotateFab(from: Float, to: Float) {
        // The pivot is at half the view's own width and height, so the icon turns about its
        // centre; an acceleration factor of 1.5 starts the turn slowly and then speeds it up.
        val anim = RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        anim.interpolator = AccelerateInterpolator(1.5f)
        anim.duration = 200
        // fillAfter keeps the end angle drawn after the animation finishes, until the next one
        // replaces it; the view's own rotation, and so its touch area, stays unchanged.
        anim.fillAfter = true

        // The animation is assigned, not started; with no start time set, it begins on the view's
        // next drawn frame.
        animation = anim
    }

    /**
     * extraItemsBottomPadding is added to the navigation bar height to form the card list's bottom
     * padding.
     */
    fun attachItemHolder(parentView: ViewGroup, extraItemsBottomPadding: Int) {
        // Runs only once per FAB: later calls ignore their arguments and keep the first holder and
        // parent.
        if (!this::navigationFabItemHolder.isInitialized) {
            navigationFabItemHolder = NavigationFabItemHolder(context, extraItemsBottomPadding)
            val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Inserted at index childCount − 1, before the parent's current last child, and sized
            // to fill the parent.
            parentView.addView(navigationFabItemHolder, parentView.childCount - 1, layoutParams)
            navigationFabItemHolder.bringToFront()
            navigationFabItemHolder.elevation = resources.getDimension(R.dimen.toolbar_elevation)
            // Called after the holder's bringToFront, so the FAB ends up after the holder in the
            // parent's child order.
            bringToFront()
        }
    }

    fun showNavigationItems(items: List<NavigationItem>, listener: NavigationFabItemHolder.Listener) {
        // The holder uses this listener for onCloseClicked, and each card below gets the same
        // listener.
        navigationFabItemHolder.listener = listener

        UIExtensionsUtils.fadeIn(navigationFabItemHolder.findViewById<RealtimeBlurView>(R.id.navigation_blur))
        UIExtensionsUtils.fadeIn(navigationFabItemHolder.findViewById<TextView>(R.id.navigation_question))
        UIExtensionsUtils.fadeIn(navigationFabItemHolder.findViewById<View>(R.id.overlay_view))
        // While the menu is open, taps on the holder's background call onCloseClicked.
        navigationFabItemHolder.findViewById<ConstraintLayout>(R.id.holder).isClickable = true

        // Fit the items in the screen height, up to their maximum height
        val cardsCount = items.size
        val metrics = DisplayMetrics()
        val wm = navigationFabItemHolder.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        // Uses the full display height in pixels, not the height of the parent view.
        val height = metrics.heightPixels

        val questionHeight = 0
        val bottomMargin = navigationFabItemHolder.resources.getDimension(R.dimen.navigation_list_margin_bottom)
        val topMargin = navigationFabItemHolder.resources.getDimension(R.dimen.navigation_list_margin_top)
        val heightForItems = height - (topMargin + bottomMargin + questionHeight)
        val spacing = navigationFabItemHolder.resources.getDimension(R.dimen.content_spacing)

        val maxHeight = navigationFabItemHolder.resources.getDimension(R.dimen.navigation_item_max_height)
        // Example: a height of 2000 with margins of 200 and 100 leaves 1700; with 4 items and
        // spacing 16, that gives (1700 − 64) / 4 = 409, which is capped to a max height of 300.
        // With an empty list the loop below adds nothing.
        val itemHeight = min((heightForItems - spacing * cardsCount) / cardsCount, maxHeight)

        // Add cards
        for (item in items) {
            val cardView = NavigationItemView(navigationFabItemHolder.context, item, listener)
            // The float height is truncated to whole pixels.
            cardView.setViewHeight(itemHeight.toInt())
            // Cards are appended, and the list is emptied only when the fade in animateItemsOut
            // finishes.
            navigationFabItemHolder.findViewById<LinearLayout>(R.id.navigation_list).addView(cardView)
        }

        navigationFabItemHolder.findViewById<LinearLayout>(R.id.navigation_list).clearAnimation()
        val localAnim = AnimationUtils.loadAnimation(navigationFabItemHolder.context, R.anim.navigation_item_slide_show)
        val alpha = AlphaAnimation(0.0f, 1.0f)
        alpha.duration = 120
        navigationFabItemHolder.animation
        // Passing true makes the set's interpolator, set below, apply to both the loaded slide and
        // the 120 ms fade.
        val anim = AnimationSet(true)
        anim.addAnimation(localAnim)
        anim.addAnimation(alpha)
        anim.interpolator = DecelerateInterpolator(4.5f)
        // The whole set waits 20 ms before it starts.
        anim.startOffset = 20
        navigationFabItemHolder.findViewById<LinearLayout>(R.id.navigation_list).startAnimation(anim)
        clearAnimation()
        // Turns the plus icon 135 degrees; the closing path reverses this turn.
        rotateFab(0f, 135f)
        // Gives a black icon over a background that fades from the accent colour to white.
        animateFabColor(true)
    }
}
