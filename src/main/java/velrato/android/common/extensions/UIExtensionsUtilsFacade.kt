/*
 * Gives Java callers static entry points to the extension helpers in this package: each method
 * passes its first argument on as the receiver and returns what the helper returns. No state is
 * held here. Several methods share one target (the five tint names, inflate and addView, both
 * navigation bar height names, both scroll elevation updaters), so changing a target changes all
 * of them.
 */
package velrato.android.common.extensions

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.annotation.StyleableRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Static forms of the view extensions, for callers that pass the receiver as the first argument.
 */
object UIExtensionsUtils {
    @JvmStatic fun show(view: View) = view.show()
    @JvmStatic fun visible(view: View) = view.visible()
    @JvmStatic fun hide(view: View) = view.hide()
    @JvmStatic fun gone(view: View) = view.gone()
    @JvmStatic fun invisible(view: View) = view.invisible()
    @JvmStatic fun disable(view: View) = view.disable()
    /**
     * Enables the view at full alpha and tints its background after mutate(); a view with no
     * background is only enabled.
     */
    @JvmStatic fun enableWithColor(view: View, @ColorInt color: Int) = view.enable(color)
    @JvmStatic fun onClick(view: View, action: (View) -> Unit) = view.onClick(action)
    @JvmStatic fun setOnClick(view: View, action: (View) -> Unit) = view.setOnClick(action)
    @JvmStatic fun setOnClick(view: View, listener: View.OnClickListener) = view.setOnClick(listener)
    /**
     * Clicks within interval ms of the last handled click are dropped: with 500, clicks at t,
     * t+300 and t+600 ms run the action at t and t+600 only.
     */
    @JvmStatic fun enableClickWithDebounce(view: View, action: (View) -> Unit, interval: Long) =
        view.clickWithDebounce(action, interval)

    /**
     * The defaults form of setOnRepeatTouchListener: bit 2 of mask leaves initialInterval at 500 ms,
     * bit 4 normalInterval at 200 ms and bit 8 longClickable at false.
     */
    @JvmStatic fun setRepeatingClickListener(
        view: View,
        function: (View) -> Unit,
        initialInterval: Int,
        normalInterval: Int,
        longClickable: Boolean,
        mask: Int
    ) = view.setOnRepeatTouchListener(
        function,
        if (mask and 2 != 0) 500 else initialInterval,
        if (mask and 4 != 0) 200 else normalInterval,
        if (mask and 8 != 0) false else longClickable
    )

    /**
     * Clickable and focusable are set before the selectable background, so the view can take taps
     * and focus.
     */
    @JvmStatic fun makeClickable(view: View) {
        view.isClickable = true
        view.isFocusable = true
        view.setSelectableBackground()
    }

    @JvmStatic fun setClickableBackground(view: View) = view.setSelectableBackground()
    @JvmStatic fun fadeIn(view: View) = view.fadeIn()
    @JvmStatic fun fadeOut(view: View) = view.fadeOut()
    @JvmStatic fun flash(view: View) = view.flash()
    /**
     * inflate and addView forward the same arguments; addView does not attach unless attachToRoot
     * is passed as true.
     */
    @JvmStatic fun inflate(parent: ViewGroup, @LayoutRes layout: Int, attachToRoot: Boolean = false): View =
        parent.inflate(layout, attachToRoot)
    @JvmStatic fun addView(parent: ViewGroup, @LayoutRes layout: Int, attachToRoot: Boolean = false): View =
        parent.inflate(layout, attachToRoot)

    /**
     * All five tint names here lead to the same Drawable.tint call.
     */
    @JvmStatic fun tint(drawable: Drawable, @ColorInt color: Int) = drawable.tint(color)
    @JvmStatic fun applyTint(drawable: Drawable, @ColorInt color: Int) = drawable.tint(color)
    @JvmStatic fun setColorFilter(drawable: Drawable, @ColorInt color: Int) = drawable.tint(color)
    @JvmStatic fun setColorTint(drawable: Drawable, @ColorInt color: Int) = drawable.tint(color)
    @JvmStatic fun setDrawableColor(drawable: Drawable, @ColorInt color: Int) = drawable.tint(color)
    @JvmStatic fun parseColor(color: String?, @ColorInt defaultColor: Int): Int = color.parseColorOrDefault(defaultColor)

    /**
     * The Float argument doesn't fit this object's Int dpToPx, so the call goes to the
     * package-level Float conversion.
     */
    @JvmStatic fun dp(dp: Float, context: Context): Int = dpToPx(dp, context)
    /**
     * The package name makes the call reach the top-level dpToPx; written bare, it would resolve
     * to this method and call itself without end. The same holds for the other qualified calls
     * here.
     */
    @JvmStatic fun dpToPx(dp: Int, context: Context): Int = velrato.android.common.extensions.dpToPx(dp, context)
    @JvmStatic fun convertDpToPx(dp: Int, context: Context): Int = velrato.android.common.extensions.convertDpToPx(dp, context)
    /**
     * No rounding: 3 dp at density 1.5 gives 4.5 px.
     */
    @JvmStatic fun convertDpToPxFloat(dp: Float, context: Context): Float = velrato.android.common.extensions.convertDpToPxFloat(dp, context)
    @JvmStatic fun actionBarHeight(resources: Resources): Int = velrato.android.common.extensions.actionBarHeight(resources)
    @JvmStatic fun getStatusBarHeight(resources: Resources): Int = resources.getStatusBarHeight()
    @JvmStatic fun getNavigationBarHeight(context: Context): Int = velrato.android.common.extensions.getNavigationBarHeight(context)
    @JvmStatic fun navigationBarHeight(context: Context): Int = velrato.android.common.extensions.getNavigationBarHeight(context)
    /**
     * The app's bottom navigation height plus the system navigation bar height, unlike
     * getBottomInset, which returns only the latter.
     */
    @JvmStatic fun getBottomNavigationHeight(context: Context): Int = context.getBottomBarHeight()
    @JvmStatic fun getBottomInset(context: Context): Int = velrato.android.common.extensions.getBottomInset(context)
    @JvmStatic fun getMarginTop(view: View): Int = view.getMarginTop()

    @JvmStatic fun getStyleable(
        set: AttributeSet?,
        context: Context,
        @StyleableRes attrs: IntArray,
        function: TypedArray.() -> Unit
    ) = velrato.android.common.extensions.getStyleable(set, context, attrs, function)

    @JvmStatic fun usesPrimaryColor(attrs: AttributeSet?, context: Context): Boolean = getUsePrimaryColor(attrs, context)

    /**
     * The inset helpers keep the padding the view has at call time and add the system bar inset to
     * it on each inset pass.
     */
    @JvmStatic fun applyNavigationBarInsets(view: View) = view.applyNavigationBarInsets()
    @JvmStatic fun applyStatusBarInsets(view: View) = view.applyStatusBarInsets()
    @JvmStatic fun applyToolbarInsets(view: View) = view.applyToolbarInsets()
    @JvmStatic fun applyWindowInsets(view: View) = view.applyWindowInsets()
    @JvmStatic fun applyPaddingBelowToolbar(view: View, toolbar: View) = view.addPaddingBelowToolbar(toolbar)
    /**
     * Makes the toolbar flat and pads its top by the status bar inset.
     */
    @JvmStatic fun applyToolbarStyle(toolbar: Toolbar) = toolbar.applyToolbarStyle()
    /**
     * These three route to elevateOnScroll, which picks a listener by view type.
     */
    @JvmStatic fun addElevationOnScroll(scrollingView: View, target: View) = scrollingView.addElevationOnScroll(target)
    @JvmStatic fun attachToolbar(scrollingView: View, toolbar: View) = scrollingView.attachToolbar(toolbar)
    @JvmStatic fun linkToolbarToScrollView(scrollingView: View, toolbar: View) = scrollingView.elevateOnScroll(toolbar)
    @JvmStatic fun setUpScrollView(scrollingView: View) = scrollingView.setupScrollView()
    @JvmStatic fun updateForScroll(view: View, scrollY: Int, context: Context) = setElevationForScroll(view, scrollY, context)
    @JvmStatic fun updateElevationForScroll(view: View, scrollY: Int, context: Context) = setElevationForScroll(view, scrollY, context)
    /**
     * Does nothing when the list has no adapter or no items; otherwise scrolls smoothly to the
     * last position.
     */
    @JvmStatic fun smoothScrollToBottomOfList(list: RecyclerView, speedScale: Float) = list.smoothScrollToBottomOfList(speedScale)
    @JvmStatic fun attachStickyButton(dialog: BottomSheetDialog, view: View) = dialog.attachToBottomSheet(view)
    /**
     * Shows the dialog under a random tag after a long-press haptic; the view's context must be a
     * FragmentActivity, and any exception, a failed cast included, is caught, so the caller can't
     * tell whether it showed.
     */
    @JvmStatic fun showBottomSheet(fragment: DialogFragment, view: View) = fragment.show(view)
}
