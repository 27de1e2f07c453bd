/*
 * Extension helpers for Android views, grouped by concern: visibility, enabled look, clicks with
 * optional throttling, keyboard and IME actions, text, tint, dp sizes, window insets, toolbar
 * placement and elevation, list setup, animations and dialog showing. Many public names are
 * aliases that forward to one implementation per behaviour, so changing that implementation
 * changes every alias. Several helpers use View's single-listener setters (click, touch, key,
 * editor action, insets, scroll change), so two of them used on one view for the same kind of
 * listener leave only the later in effect. Inset and toolbar helpers read padding or margins when
 * called, or post work to read the toolbar's height later; ThrottledClickListener and setupTopPart
 * keep state between events.
 */
package velrato.android.common.extensions

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.IBinder
import android.os.SystemClock
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.annotation.PluralsRes
import androidx.annotation.StyleableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import velrato.android.virtuagym.BuildFlavourConfig
import velrato.android.virtuagym.pro.sportgooi.R

/*
 * Visibility.
 */

fun View.show() {
    // show and visible both set VISIBLE; the alias names below forward to visible, gone or
    // invisible.
    visibility = View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Unlike gone(), hide() keeps the view's layout space; hideGone() collapses it.
 */
fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Same effect as hide: the view keeps its place in the layout but isn't drawn.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * The JvmName keeps this top-level function from taking the JVM signature show(View) that the
 * View.show extension in this file already has; Java sees it as showOf. The same applies to the
 * other *Of names here.
 */
@JvmName("showOf")
fun show(view: View) = view.show()

@JvmName("visibleOf")
fun visible(view: View) = view.visible()

@JvmName("hideOf")
fun hide(view: View) = view.hide()

@JvmName("goneOf")
fun gone(view: View) = view.gone()

@JvmName("invisibleOf")
fun invisible(view: View) = view.invisible()

@JvmName("setGoneOf")
fun setGone(view: View) = view.setGone()

fun View.beVisible() = visible()
fun View.beGone() = gone()
fun View.beInvisible() = invisible()
fun View.makeVisible() = visible()
fun View.makeGone() = gone()
fun View.makeInvisible() = invisible()
fun View.toVISIBLE() = visible()
fun View.toGONE() = gone()
fun View.toVisible() = visible()
fun View.toGone() = gone()
fun View.showView() = visible()
fun View.hideView() = gone()
fun View.hideGone() = gone()
fun View.remove() = gone()
fun View.conceal() = gone()
fun View.reveal() = visible()
fun View.appearView() = visible()
fun View.loseView() = gone()

/**
 * Only the prebrander flavour keeps the view.
 */
fun View.goneUnlessPrebrander() {
    // The flavour check is an exact string match, so any other flavour name hides the view.
    if (BuildFlavourConfig.flavour != "prebrander") {
        gone()
    }
}

/*
 * Enabled state.
 */

private const val DISABLED_ALPHA = 0.5f

/**
 * The click listener is left in place; a disabled view doesn't perform clicks. Half alpha marks
 * the state, and enable restores alpha to 1.
 */
fun View.disable() {
    isEnabled = false
    alpha = DISABLED_ALPHA
}

fun View.showDisabled() = disable()

fun View.setDisabledAppearance() = disable()

/**
 * Enables the view; a colour, when given, becomes its background tint.
 */
fun View.enable(@ColorInt color: Int?) {
    isEnabled = true
    alpha = 1f
    // mutate() gives this view its own drawable state, so the tint doesn't spread to other views
    // using the same background resource; a null colour or a view without a background keeps its
    // look.
    color?.let { background?.mutate()?.tint(it) }
}

/*
 * Clicks. Throttled forms drop clicks that come within the interval of the last handled one.
 */

private const val DEFAULT_CLICK_INTERVAL = 500L

/**
 * Each listener instance keeps its own lastClick, so each call to a throttled helper starts a
 * fresh window, and two views never share one.
 */
private class ThrottledClickListener(
    private val interval: Long,
    private val action: (View) -> Unit
) : View.OnClickListener {
    /**
     * Starts at 0 while elapsedRealtime counts from boot, so the first click passes unless the
     * device booted less than interval ms ago.
     */
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Dropped clicks don't move the window. With interval 500: a click at t runs, one at t+300
        // is dropped (300 < 500), one at t+600 runs and the window restarts there.
        if (now - lastClick < interval) {
            return
        }
        lastClick = now
        action(v)
    }
}

/**
 * The plain forms here have no throttling, and each replaces any click listener the view had.
 */
fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }
fun View.setOnClick(action: (View) -> Unit) = setOnClickListener { action(it) }
fun View.setOnClick(listener: View.OnClickListener) = setOnClickListener(listener)
fun View.click(action: (View) -> Unit) = setOnClickListener { action(it) }
fun View.clicks(action: (View) -> Unit) = setOnClickListener { action(it) }
fun View.setClickListener(action: (View) -> Unit) = setOnClickListener { action(it) }
fun View.setClickAction(action: (View) -> Unit) = setOnClickListener { action(it) }
fun View.setOnClickCallback(action: (View) -> Unit) = setOnClickListener { action(it) }
fun View.setOnClickbuildListener(action: (View) -> Unit) = setOnClickListener { action(it) }

/**
 * The view stays clickable as a whole container, with the action on every click.
 */
fun View.containerOnClick(action: (View) -> Unit) {
    isClickable = true
    setOnClickListener { action(it) }
}

fun View.onClickThrottled(action: (View) -> Unit, interval: Long = DEFAULT_CLICK_INTERVAL) =
    setOnClickListener(ThrottledClickListener(interval, action))

fun View.clickWithDebounce(action: (View) -> Unit, interval: Long = DEFAULT_CLICK_INTERVAL) =
    setOnClickListener(ThrottledClickListener(interval, action))

fun View.setOnClickListenerWithDebounce(action: (View) -> Unit, interval: Long = DEFAULT_CLICK_INTERVAL) =
    setOnClickListener(ThrottledClickListener(interval, action))

/**
 * Fixed 500 ms forms of onClickThrottled.
 */
fun View.onClickWithDebounce(action: (View) -> Unit) = setOnClickListener(ThrottledClickListener(DEFAULT_CLICK_INTERVAL, action))
fun View.clickWithTrigger(action: (View) -> Unit) = setOnClickListener(ThrottledClickListener(DEFAULT_CLICK_INTERVAL, action))
fun View.setClickThrottledListener(action: (View) -> Unit) = setOnClickListener(ThrottledClickListener(DEFAULT_CLICK_INTERVAL, action))
fun View.setOnSafeClick(action: (View) -> Unit) = setOnClickListener(ThrottledClickListener(DEFAULT_CLICK_INTERVAL, action))
fun View.setSafeClickListener(action: (View) -> Unit) = setOnClickListener(ThrottledClickListener(DEFAULT_CLICK_INTERVAL, action))
fun View.setOnSingleClickListener(action: (View) -> Unit) = setOnClickListener(ThrottledClickListener(DEFAULT_CLICK_INTERVAL, action))
fun View.setOnClickSingleListener(action: (View) -> Unit) = setOnClickListener(ThrottledClickListener(DEFAULT_CLICK_INTERVAL, action))

/**
 * Gives the view the theme's borderless ripple, so a press shows feedback.
 */
fun View.addRippleEffect() = setSelectableBackground()

fun View.addPressEffect() {
    val outValue = TypedValue()
    // The theme's selectableItemBackground is resolved to a resource id and set as the foreground,
    // so the view's own background stays.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    foreground = context.getDrawable(outValue.resourceId)
}

fun ImageView.applyIconButtonStyle() {
    setSelectableBackground()
    isClickable = true
    isFocusable = true
}

/*
 * Keyboard and editor actions.
 */

fun View.hideSoftKeyboard() = hideKeyboard()

fun View.showKeyboard() {
    // Focus is requested first, since the input method shows for the view that is being edited.
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun InputMethodManager.hide(windowToken: IBinder?) {
    hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Touching the view (a scroll container, say) closes the keyboard; the touch is not consumed.
 */
fun View.dismissKeyboardOnTouch() {
    // This takes the view's single touch-listener slot, replacing any earlier one.
    setOnTouchListener { v, _ ->
        v.hideKeyboard()
        false
    }
}

/**
 * Scrolling this view, or touching the other view, closes the keyboard.
 */
fun View.setupHideKeyboard(other: View) {
    // Each view gets its own touch listener, replacing what either had.
    dismissKeyboardOnTouch()
    other.dismissKeyboardOnTouch()
}

private fun TextView.onEditorAction(vararg actionIds: Int, action: () -> Unit) {
    // event is null for IME actions, so the enter check guards it; a hardware enter counts on key
    // down only. Returning true consumes the action, so the default behaviour for that action,
    // such as moving focus on next, doesn't run.
    setOnEditorActionListener { _, actionId, event ->
        val enter = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
        if (actionId in actionIds || enter) {
            action()
            true
        } else {
            false
        }
    }
}

fun TextView.addDoneActionListener(action: () -> Unit) = onEditorAction(EditorInfo.IME_ACTION_DONE, action = action)
fun TextView.setOnDoneActionListener(action: () -> Unit) = onEditorAction(EditorInfo.IME_ACTION_DONE, action = action)
fun TextView.setOnNextActionListener(action: () -> Unit) = onEditorAction(EditorInfo.IME_ACTION_NEXT, action = action)
fun TextView.setOnImeNext(action: () -> Unit) = onEditorAction(EditorInfo.IME_ACTION_NEXT, action = action)

/**
 * Any IME action (done, next, go, search, send) or the enter key runs the action.
 */
fun TextView.onImeAction(action: () -> Unit) = onEditorAction(
    EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_GO,
    EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_SEND, action = action
)

fun TextView.addEnterKeyListener(action: () -> Unit) {
    // Fires on the enter key's up event and consumes only that; the down event and every other key
    // go on to the view.
    setOnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            action()
            true
        } else {
            false
        }
    }
}

fun TextView.setOnEnterListener(action: () -> Unit) {
    // Consumes both down and up of enter, so the view never sees that key, but runs the action
    // only on up.
    setOnKeyListener { _, keyCode, event ->
        if (keyCode != KeyEvent.KEYCODE_ENTER) return@setOnKeyListener false
        if (event.action == KeyEvent.ACTION_UP) action()
        true
    }
    // The IME's done and go actions also run the action, through the editor listener.
    onEditorAction(EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_GO, action = action)
}

/**
 * A single line field that moves on to the next field.
 */
fun TextView.setupInputField() {
    isSingleLine = true
    imeOptions = EditorInfo.IME_ACTION_NEXT
}

/**
 * A numeric field that selects its whole content when focused, so typing replaces the value.
 */
fun TextView.setupInput() {
    setSelectAllOnFocus(true)
    isSingleLine = true
}

/*
 * Text.
 */

fun TextView.applyText(text: CharSequence?) {
    this.text = text
}

fun TextView.setTextContent(text: CharSequence?) {
    this.text = text
}

fun TextView.displayProText(text: CharSequence?) {
    this.text = text
}

@Suppress("DEPRECATION")
fun TextView.setFormattedText(text: String) = setHtmlText(text)

/**
 * Text with html markup (tags or entities) is shown formatted; plain text as it is.
 */
fun TextView.setTextWithOptionalMarkdown(text: String) {
    // The test is for any '<' or '&', so plain text such as "5 < 6" or "Tom & Jerry" is also
    // passed to setHtmlText.
    if (text.contains('<') || text.contains("&")) {
        setHtmlText(text)
    } else {
        this.text = text
    }
}

/**
 * 0 (or less) means no limit.
 */
fun TextView.applyMaxLines(maxLines: Int) {
    // For example 3 keeps 3 lines, while 0 and -1 both become Int.MAX_VALUE.
    this.maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE
}

fun TextView.withoutUnderline() {
    // Clears only the underline bit; other paint flags stay as they were.
    paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
}

fun String.toColor(@ColorInt defaultColor: Int): Int = parseColorOrDefault(defaultColor)

/*
 * Colours and drawables.
 */

fun Drawable.applyTint(@ColorInt color: Int) = tint(color)
fun Drawable.applyColor(@ColorInt color: Int) = tint(color)
fun Drawable.applyColorFilter(@ColorInt color: Int) = tint(color)
fun Drawable.setTintColor(@ColorInt color: Int) = tint(color)
fun Drawable.tintDrawable(@ColorInt color: Int) = tint(color)

/**
 * The drawable is mutated before tinting, so other ImageViews sharing it keep their colour; no
 * drawable means no change.
 */
fun ImageView.applyTint(@ColorInt color: Int) {
    drawable?.mutate()?.tint(color)
}

/*
 * Sizes.
 */

@JvmName("dpToPxExtension")
fun Int.dpToPx(context: Context): Int = dpToPx(this, context)
fun Int.dp(context: Context): Int = dpToPx(this, context)
@JvmName("floatDpToPxExtension")
fun Float.dpToPx(context: Context): Int = dpToPx(this, context)
fun Int.dpToPixels(context: Context): Int = dpToPx(this, context)
fun Int.toPixels(context: Context): Int = dpToPx(this, context)
fun Int.toPx(context: Context): Int = dpToPx(this, context)
/**
 * Without the JvmName this extension and dpToPxInt(Int, Context) below would both compile to the
 * same static method dpToPxInt(int, Context).
 */
@JvmName("dpToPxIntExtension")
fun Int.dpToPxInt(context: Context): Int = dpToPx(this, context)
fun dpToPxInt(dp: Int, context: Context): Int = dpToPx(dp, context)
fun convertDpToPx(dp: Int, context: Context): Int = dpToPx(dp, context)
/**
 * No rounding: 3 dp at density 1.5 gives 4.5 px, where the Int forms return a whole number.
 */
fun convertDpToPxFloat(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density

@JvmName("navigationBarHeightOf")
fun Context.getNavigationBarHeight(): Int = getNavigationBarHeight(this)
fun Context.navigationBarHeight(): Int = getNavigationBarHeight(this)
fun getBottomBarNavigationHeight(context: Context): Int = getNavigationBarHeight(context)

/**
 * The bottom navigation bar of the app plus the system navigation bar below it.
 */
fun Context.getBottomBarHeight(): Int =
    resources.getDimensionPixelSize(R.dimen.bottom_navigation_height) + getNavigationBarHeight(this)

/**
 * Bottom padding that keeps content clear of the system navigation bar.
 */
fun Context.getBottomPadding(): Int =
    resources.getDimensionPixelSize(R.dimen.keyline1) + getNavigationBarHeight(this)

fun Context.getStatusBarHeight(): Int = resources.getStatusBarHeight()

val Resources.statusBarHeight: Int
    get() = getStatusBarHeight()

fun Resources.getPlural(@PluralsRes pluralResId: Int, amount: Int): String = getPluralString(pluralResId, amount)
fun Resources.toQuantityString(@PluralsRes pluralResId: Int, amount: Int): String = getPluralString(pluralResId, amount)

fun actionBarHeight(resources: Resources): Int =
    resources.getDimensionPixelSize(androidx.appcompat.R.dimen.abc_action_bar_default_height_material)

fun WindowInsets.getTappableBottomInset(): Int = getBottomInsetInfo()

/**
 * The view's top on the screen, in pixels.
 */
fun View.absoluteY(): Int = getScreenY()

/**
 * The height of the part of the view that is on screen.
 */
fun View.visibleHeight(): Int {
    // getGlobalVisibleRect returns false when no part of the view is visible, and the result is
    // then 0.
    val rect = Rect()
    return if (getGlobalVisibleRect(rect)) rect.height() else 0
}

/*
 * Styleable attributes.
 */

@JvmName("getStyleableOf")
fun AttributeSet?.getStyleable(context: Context, @StyleableRes attrs: IntArray, function: android.content.res.TypedArray.() -> Unit) =
    getStyleable(this, context, attrs, function)

fun AttributeSet?.usesPrimaryColor(context: Context): Boolean = getUsePrimaryColor(this, context)
fun AttributeSet?.shouldUsePrimaryColor(context: Context): Boolean = getUsePrimaryColor(this, context)

/*
 * Inflating.
 */

fun ViewGroup.inflateDefault(@LayoutRes layout: Int): View = inflate(layout)
fun ViewGroup.inflateLayout(@LayoutRes layout: Int, attachToRoot: Boolean = false): View = inflate(layout, attachToRoot)
/**
 * Unlike the other inflate aliases, addCardContent attaches to the parent by default.
 */
fun ViewGroup.addCardContent(@LayoutRes layout: Int, attachToRoot: Boolean = true): View = inflate(layout, attachToRoot)

/*
 * Animations.
 */

private const val ANIMATION_DURATION = 300L

/**
 * Alpha goes to 0 before the view turns visible, so it doesn't show at full opacity for a frame
 * before the fade starts.
 */
fun View.fadeInFromAlpha(duration: Long = 200) {
    alpha = 0f
    visible()
    animate().alpha(1f).setDuration(duration)
}

/**
 * Only alpha is animated: the view stays VISIBLE and keeps its layout space at alpha 0.
 */
fun View.fadeOutFromAlpha(duration: Long = 200) {
    animate().alpha(0f).setDuration(duration)
}

fun View.fadeOutAndHide(duration: Long = 200) = fadeOut(duration)
fun View.fadeOutToGone(duration: Long = 200) = fadeOut(duration)

/**
 * Scales and fades the view in from nothing.
 */
fun View.animateIn() {
    // animateOut leaves alpha 0 and scale 0.8 behind, so these start values are set again here
    // before the view is shown.
    alpha = 0f
    scaleX = 0.8f
    scaleY = 0.8f
    visible()
    animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(ANIMATION_DURATION)
}

fun View.animateOut() {
    // The view goes GONE only when the 300 ms animation ends normally; a cancelled animation skips
    // the end action.
    animate().alpha(0f).scaleX(0.8f).scaleY(0.8f).setDuration(ANIMATION_DURATION).withEndAction { gone() }
}

fun View.scaleToZero() {
    // Visibility is left unchanged; animateIn resets the scale to 0.8 before growing it.
    scaleX = 0f
    scaleY = 0f
}

/**
 * A short pulse that shows the value changed.
 */
fun View.animateHeartRateZoneLabelChange() {
    // Each half takes 150 ms: up to 1.15 and back to 1, 300 ms in all.
    animate().scaleX(1.15f).scaleY(1.15f).setDuration(ANIMATION_DURATION / 2).withEndAction {
        animate().scaleX(1f).scaleY(1f).setDuration(ANIMATION_DURATION / 2)
    }
}

/**
 * Briefly dims the view and brings it back, as press feedback.
 */
fun View.flash() {
    // Alpha runs 1 to 0.3 to 1 over 300 ms, reaching 0.3 halfway, and ends at 1 whatever alpha the
    // view had before.
    val animator = ValueAnimator.ofFloat(1f, 0.3f, 1f)
    animator.duration = ANIMATION_DURATION
    animator.addUpdateListener { alpha = it.animatedValue as Float }
    animator.start()
}

fun Activity.removeAnimations() {
    // 0 for both animation resources means no enter or exit animation for the next transition.
    @Suppress("DEPRECATION")
    overridePendingTransition(0, 0)
}

/*
 * Insets: the padding a view had first is kept and the system bar inset added to it, so applying
 * insets again does not add up.
 */

private fun View.padForInsets(top: Boolean, bottom: Boolean) {
    // Captured once here: with a top padding of 16 px and a status bar inset of 63 px, every pass
    // sets 79 px, never 142.
    val initialTop = paddingTop
    val initialBottom = paddingBottom
    setOnApplyWindowInsetsListener { v, insets ->
        @Suppress("DEPRECATION")
        v.setPadding(
            v.paddingLeft,
            if (top) initialTop + insets.systemWindowInsetTop else v.paddingTop,
            v.paddingRight,
            if (bottom) initialBottom + insets.systemWindowInsetBottom else v.paddingBottom
        )
        insets
    }
    // Asks for a new inset pass so the listener runs even when insets were already dispatched to
    // this view.
    requestApplyInsets()
}

private fun View.marginForBottomInset() {
    // A view without margin layout params gets no listener at all.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val initialBottom = params.bottomMargin
    setOnApplyWindowInsetsListener { v, insets ->
        (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            @Suppress("DEPRECATION")
            it.bottomMargin = initialBottom + insets.systemWindowInsetBottom
            v.layoutParams = it
        }
        insets
    }
    requestApplyInsets()
}

fun View.applyStatusBarInset() = padForInsets(top = true, bottom = false)
fun View.applyStatusBarInsets() = padForInsets(top = true, bottom = false)
fun View.applyTopInset() = padForInsets(top = true, bottom = false)
fun View.addStatusBarPadding() = padForInsets(top = true, bottom = false)
fun View.applyToolbarInsets() = padForInsets(top = true, bottom = false)
fun View.fitBelowStatusBar() = padForInsets(top = true, bottom = false)
fun View.applyEdgeToEdge() = padForInsets(top = true, bottom = false)

/**
 * Read once from resources, replacing the top padding instead of adding to it, and not updated on
 * later inset changes.
 */
fun View.applyPaddingTopEqualToStatusBarHeight() {
    setPadding(paddingLeft, resources.getStatusBarHeight(), paddingRight, paddingBottom)
}

fun View.applyBottomInset() = padForInsets(top = false, bottom = true)
fun View.applyNavigationBarInset() = padForInsets(top = false, bottom = true)
fun View.applyNavigationBarInsets() = padForInsets(top = false, bottom = true)
fun View.applyNavigationBarInsetPadding() = padForInsets(top = false, bottom = true)
fun View.applyNavigationBarPadding() = padForInsets(top = false, bottom = true)
fun View.addNavigationBarPadding() = padForInsets(top = false, bottom = true)
fun View.applyScrollInsets() = padForInsets(top = false, bottom = true)
fun View.applyScrollViewInsets() = padForInsets(top = false, bottom = true)
fun View.applyListInsets() = padForInsets(top = false, bottom = true)
fun View.hidePaddingBasedOnInsets() = padForInsets(top = false, bottom = true)
fun View.setPaddingSystemWindowInsets() = padForInsets(top = true, bottom = true)
fun View.applyWindowInsets() = padForInsets(top = true, bottom = true)

fun View.adjustForNavigationBar() = marginForBottomInset()
fun View.applyFabInsets() = marginForBottomInset()

fun View.applySmallMarginBottom() {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    // Set once and replacing the old bottom margin: keyline1 plus the navigation bar height, with
    // no inset listener.
    params.bottomMargin = resources.getDimensionPixelSize(R.dimen.keyline1) + getNavigationBarHeight(context)
    layoutParams = params
}

/**
 * Pads the bottom of this view by the fab's height plus the system navigation bar.
 */
fun View.addInsetPaddingWithFitsSystemWindows(container: View) {
    // The container is set to fit system windows; this view gets applyFabInsets, so its bottom
    // margin becomes its margin at call time plus the system bottom inset.
    container.fitsSystemWindows = true
    applyFabInsets()
}

fun View.getMarginTop(): Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

fun getBottomInset(context: Context): Int = getNavigationBarHeight(context)

/*
 * Content below a toolbar: the top padding follows the toolbar's height once it is laid out.
 */

fun View.addPaddingBelowToolbar(toolbar: View) {
    // Posted so the toolbar's height is read on a later pass of the UI thread, after a pending
    // layout has had a chance to run; read at once, height can still be 0.
    toolbar.post {
        setPadding(paddingLeft, toolbar.height, paddingRight, paddingBottom)
        // With clipToPadding off, children are drawn in the padding too, so content can scroll up
        // under the toolbar.
        if (this is ViewGroup) clipToPadding = false
    }
}

fun View.applyToolbarOffset(toolbar: View) = addPaddingBelowToolbar(toolbar)
fun View.applyToolbarPadding(toolbar: View) = addPaddingBelowToolbar(toolbar)
fun View.setContentTopClearance(toolbar: View) = addPaddingBelowToolbar(toolbar)
fun View.fixToolbarOverlap(toolbar: View) = addPaddingBelowToolbar(toolbar)
fun View.setupScrollContent(toolbar: View) = addPaddingBelowToolbar(toolbar)

fun View.alignBelow(toolbar: View) {
    toolbar.post {
        // Views without margin params are left alone.
        val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return@post
        params.topMargin = toolbar.height
        layoutParams = params
    }
}

fun View.setMarginForToolbar(toolbar: View) = alignBelow(toolbar)
fun View.updateWithLpOnToolbar(toolbar: View) = alignBelow(toolbar)

/**
 * Lays the list edge to edge: below the toolbar and above the navigation bar.
 */
fun View.applyBottomEdgeToEdge(toolbar: View) {
    // The posted top padding and the bottom inset listener touch different sides; padForInsets
    // reads the top padding live, so the two don't undo each other.
    addPaddingBelowToolbar(toolbar)
    applyNavigationBarPadding()
}

fun View.addBottomPadding(toolbar: View) = applyBottomEdgeToEdge(toolbar)

/*
 * Toolbar elevation that follows scrolling: flat at the top, raised once the content scrolls.
 */

fun View.elevateOnScroll(target: View) {
    // RecyclerView and NestedScrollView go to their own binders; other views use
    // View.setOnScrollChangeListener, which keeps only the last listener set.
    when (this) {
        is RecyclerView -> bindElevationOnScroll(this, target)
        is NestedScrollView -> bindScrollChange(this, target)
        else -> setOnScrollChangeListener { v, _, scrollY, _, _ ->
            setElevationForScroll(target, scrollY, v.context)
        }
    }
}

fun View.addElevationOnScroll(target: View) = elevateOnScroll(target)
fun View.addToolbarElevationOnScroll(toolbar: View) = elevateOnScroll(toolbar)
fun View.attachToolbar(toolbar: View) = elevateOnScroll(toolbar)
fun View.bindToolbar(toolbar: View) = elevateOnScroll(toolbar)
fun View.bindToolbarElevation(toolbar: View) = elevateOnScroll(toolbar)
fun View.chooseBehaviour(toolbar: View) = elevateOnScroll(toolbar)
fun View.elevateToolbarOnScroll(toolbar: View) = elevateOnScroll(toolbar)
fun View.linkToolbarElevation(toolbar: View) = elevateOnScroll(toolbar)
fun View.linkToolbarOnScroll(toolbar: View) = elevateOnScroll(toolbar)
fun View.linkToolbarToScroll(toolbar: View) = elevateOnScroll(toolbar)
fun View.setElevation(toolbar: View) = elevateOnScroll(toolbar)
fun View.setToolbarElevationOnScroll(toolbar: View) = elevateOnScroll(toolbar)
fun View.showToolbarElevationOnScroll(toolbar: View) = elevateOnScroll(toolbar)
fun View.setLiftOnScrollTargetView(toolbar: View) = elevateOnScroll(toolbar)
fun View.setUpForAutoScrollDown(toolbar: View) = elevateOnScroll(toolbar)
fun View.applyListTheme(toolbar: View) = elevateOnScroll(toolbar)
fun applyToolbarScroll(scrollView: View, toolbar: View) = scrollView.elevateOnScroll(toolbar)

fun View.setupTransparentSystemBarsForLollipop(toolbar: View) {
    toolbar.applyStatusBarInset()
    elevateOnScroll(toolbar)
}

/**
 * The app bar is hidden while the content is scrolled to the top and shown once it scrolls.
 */
fun View.hideAppBarWhenScrolledToTop(toolbar: View) {
    // Only alpha changes, so the hidden toolbar still takes up space and receives touches.
    setOnScrollChangeListener { _, _, scrollY, _, _ ->
        toolbar.alpha = if (scrollY == 0) 0f else 1f
    }
}

/**
 * The top part scrolls away with the list.
 */
fun RecyclerView.setupTopPart(topPart: View) {
    var total = 0
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // total sums every dy since this call: scrolling down 40, down 40 and up 30 leaves
            // total 50 and translationY -50. Calling this again adds a second listener with its
            // own total.
            total += dy
            topPart.translationY = -total.toFloat()
        }
    })
}

fun View.updateForScroll(scrollY: Int, context: Context) = setElevationForScroll(this, scrollY, context)

/*
 * Toolbars.
 */

fun Toolbar.showElevationIfNotScrolledToTop() {
    elevation = 0f
}

fun Toolbar.dropShadow() {
    elevation = resources.getDimension(R.dimen.toolbar_elevation)
}

fun Toolbar.applyToolbarStyle() {
    // Flat toolbar with its top padded by the status bar inset.
    elevation = 0f
    applyStatusBarInset()
}

fun Toolbar.applyToolbarTheme() = applyToolbarStyle()
fun Toolbar.setupToolbar() = applyToolbarStyle()
fun Toolbar.setupToolbarStyle() = applyToolbarStyle()
fun Toolbar.initToolbar() = applyToolbarStyle()

/**
 * Colours the toolbar with the theme's primary colour.
 */
fun Toolbar.applyBranding() {
    val tv = TypedValue()
    // resolveRefs true follows attribute references to the final colour; when the theme lacks
    // colorPrimary the background is left as it was.
    if (context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, tv, true)) {
        setBackgroundColor(tv.data)
    }
}

fun Toolbar.colorize() = applyBranding()
fun Toolbar.updateBrandColors() = applyBranding()
fun applyBrandToToolbar(toolbar: Toolbar) = toolbar.applyBranding()

fun Toolbar.changeToWhite() {
    setBackgroundColor(Color.WHITE)
    setTitleTextColor(Color.BLACK)
    // The navigation icon is mutated before tinting so other users of the same icon keep their
    // colour.
    navigationIcon?.mutate()?.tint(Color.BLACK)
}

/**
 * Lets the toolbar scroll off with the content of a CoordinatorLayout.
 */
fun Toolbar.enableScrolling() {
    (layoutParams as? com.google.android.material.appbar.AppBarLayout.LayoutParams)?.let {
        // Scroll plus enterAlways: the toolbar leaves as content scrolls up and comes back on any
        // scroll down. Only AppBarLayout.LayoutParams are changed; any other parent leaves the
        // toolbar as is.
        it.scrollFlags = com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
            com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        layoutParams = it
    }
}

fun Toolbar.setTitleTextAppearanceMontanise() {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        // Children are matched by equal text, so this finds nothing until the title has been set,
        // and bolds every child TextView whose text equals it.
        if (child is TextView && child.text == title) {
            child.setTypeface(child.typeface, Typeface.BOLD)
        }
    }
}

/*
 * Lists and scrolling.
 */

fun RecyclerView.disableItemAnimator() {
    itemAnimator = null
}

fun View.disableOverScroll() {
    overScrollMode = View.OVER_SCROLL_NEVER
}

fun RecyclerView.applyDefaultSettings() {
    // setHasFixedSize(true) tells the list its size doesn't change with adapter content; a layout
    // manager set earlier is kept.
    setHasFixedSize(true)
    if (layoutManager == null) {
        layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
    }
}

fun RecyclerView.applyListDefaults() = applyDefaultSettings()

/**
 * The list lays out all its rows and leaves scrolling to its parent.
 */
fun RecyclerView.makeNonScrollableIfNeeded() {
    isNestedScrollingEnabled = false
}

fun View.setupScrollView() {
    isVerticalScrollBarEnabled = false
    overScrollMode = View.OVER_SCROLL_NEVER
}

fun View.setupScrolling() = setupScrollView()
fun View.setupView() = setupScrollView()

fun RecyclerView.smoothScrollToBottomOfList(speedScale: Float) {
    // A missing adapter counts as 0 items, and an empty list returns without scrolling; a missing
    // layout manager skips the scroll too.
    val count = adapter?.itemCount ?: 0
    if (count == 0) return
    val scroller = BottomSmoothScroller(speedScale, context)
    scroller.targetPosition = count - 1
    layoutManager?.startSmoothScroll(scroller)
}

/**
 * Space that takes up the system navigation bar's height.
 */
fun View.setupSpacing() {
    // A view with no layout params yet, such as one not added to a parent, is left as it is.
    layoutParams?.let {
        it.height = getNavigationBarHeight(context)
        layoutParams = it
    }
}

/**
 * Remeasures the view after its neighbours changed.
 */
fun View.updateLayout() = requestLayout()

fun View.prepareLayout() {
    if (this is ViewGroup) {
        // Replaces any layout transition the group had with a default one, which animates child
        // add, remove and visibility changes.
        layoutTransition = android.animation.LayoutTransition()
    }
}

fun CompoundButton.reset() {
    // The listener is cleared before unchecking, so resetting doesn't fire it; callers must set
    // their listener again.
    setOnCheckedChangeListener(null)
    isChecked = false
}

fun CompoundButton.applySwitchStyle() {
    isClickable = true
    isFocusable = true
}

fun View.styleButton() = setSelectableBackground()

/**
 * Enables the button again in the given colour, once its page's input is valid.
 */
fun TextView.showSkip(@ColorInt color: Int) = enable(color)

/*
 * Bottom sheets and dialogs shown over a view of the screen.
 */

fun DialogFragment.show(view: View) {
    try {
        @Suppress("DEPRECATION")
        view.performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS)
        // A random tag makes each show use a tag of its own. view.context must be a
        // FragmentActivity; if the cast or the show throws, the catch drops it and nothing is
        // shown.
        show(
            (view.context as androidx.fragment.app.FragmentActivity).supportFragmentManager,
            java.util.UUID.randomUUID().toString()
        )
    } catch (ignore: Throwable) { }
}

fun DialogFragment.showBottomSheet(view: View) = show(view)
fun DialogFragment.showInContainer(view: View) = show(view)
fun DialogFragment.showInView(view: View) = show(view)
fun DialogFragment.showOn(view: View) = show(view)
fun DialogFragment.showUnder(view: View) = show(view)


/*
 * DiffUtil callbacks.
 */

fun <T : Any> createDiffCallback(
    areItemsTheSame: (T, T) -> Boolean,
    areContentsTheSame: ((T, T) -> Boolean)? = null
): DiffUtil.ItemCallback<T> = createItemDiffCallback(areItemsTheSame, areContentsTheSame)

/**
 * Only the identity test is passed; the contents test is left to createItemDiffCallback's default.
 */
fun <T : Any> createDiffItemCallback(areItemsTheSame: (T, T) -> Boolean): DiffUtil.ItemCallback<T> =
    createItemDiffCallback(areItemsTheSame)

fun <T : Any> createItemCallback(
    areItemsTheSame: (T, T) -> Boolean,
    areContentsTheSame: ((T, T) -> Boolean)? = null
): DiffUtil.ItemCallback<T> = createItemDiffCallback(areItemsTheSame, areContentsTheSame)

fun <T : Any> diffUtilItemCallback(
    areItemsTheSame: (T, T) -> Boolean,
    areContentsTheSame: ((T, T) -> Boolean)? = null
): DiffUtil.ItemCallback<T> = createItemDiffCallback(areItemsTheSame, areContentsTheSame)

fun <T : Any> itemCallback(
    areItemsTheSame: (T, T) -> Boolean,
    areContentsTheSame: ((T, T) -> Boolean)? = null
): DiffUtil.ItemCallback<T> = createItemDiffCallback(areItemsTheSame, areContentsTheSame)
