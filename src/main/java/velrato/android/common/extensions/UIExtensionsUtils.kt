/*
 * Gathers Android view helpers for visibility, keyboard and editor actions, throttled and
 * repeating clicks, fades, window insets, dp conversion, colours, bottom sheets and scroll-driven
 * elevation. Most stand alone. The shared paths are bindElevationOnScroll feeding a running scroll
 * total to setElevationForScroll, getStyleable backing getUsePrimaryColor, attachToBottomSheet
 * adding getNavigationBarHeight to its margin, and every applyInsetsType function routing to one
 * self-removing insets listener. Listeners installed through setter calls replace the view's
 * earlier listener of that kind, while the RecyclerView scroll listener and the bottom sheet
 * callback are added alongside existing ones.
 */
package velrato.android.common.extensions

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ActionMode
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.annotation.PluralsRes
import androidx.annotation.StyleableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import velrato.android.common.presentation.keyboard.SimpleEditorActionListener
import velrato.android.common.presentation.widget.button.RepeatListener
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.UUID
import android.content.res.ColorStateList
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

/**
 * Hides the soft keyboard for the window this view is attached to; a detached view has a null
 * window token.
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Passes this group as parent so the layout params from the XML apply; the view is added to it
 * only when toRootView is true, and then the returned view is this group.
 */
fun ViewGroup.inflate(@LayoutRes resource: Int, toRootView: Boolean = false): View {
    return LayoutInflater.from(context).inflate(resource, this, toRootView)
}

fun bindScrollChange(
    scrollView: NestedScrollView,
    viewToElevate: View
) {
    // Elevation is all or nothing: zero when the scroll view is at its top, otherwise the full
    // toolbar_elevation, re-evaluated on every scroll change.
    scrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
        val y = if (scrollView.scrollY == 0) {
            0f
        } else {
            viewToElevate.context.resources.getDimension(R.dimen.toolbar_elevation)
        }
        viewToElevate.elevation = y
    }
}

fun bindElevationOnScroll(
    list: RecyclerView,
    elevatedView: View
) {
    // Running sum of dy held in the listener's closure; it counts from zero at the moment of
    // binding, not from the list's actual offset.
    var total = 0

    list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            total += dy
            setElevationForScroll(elevatedView, total, recyclerView.context)
        }
    })
}

/**
 * Runs action on the IME Done action and on an Enter key-down, replacing any earlier editor action
 * and key listeners on the field.
 */
fun EditText.setOnDoneOrKeyListener(action: () -> Unit) {
    // Both listeners return false, so the default handling (closing the keyboard, passing the key
    // on) still runs after the action.
    this.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) action()
        false
    }
    this.setOnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) action()
        false
    }
}

/**
 * Null, empty or a bare "#" skip parsing. For example, "#FF0000" gives opaque red, a named colour
 * such as "red" is accepted by Color.parseColor, and "#12" throws and falls back to the default.
 */
fun String?.parseColorOrDefault(@ColorInt defaultColor: Int): Int =
    if (this.isNullOrEmpty() || this == "#") {
        defaultColor
    } else {
        try {
            // this can throw if the hex string has the wrong format
            Color.parseColor(this)
        } catch (exception: Exception) {
            Logger.logMessage("Invalid color for parsing hexColor code color given: $this")
            defaultColor
        }
    }

/**
 * Recolours the drawable with SRC_IN, which keeps its alpha shape but replaces its colour; Q and
 * later use BlendModeColorFilter, earlier versions the PorterDuff overload. colorID is taken as a
 * resolved colour value.
 */
fun Drawable.tint(@ColorInt colorID: Int) {
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        colorFilter = BlendModeColorFilter(colorID, BlendMode.SRC_IN)
    } else {
        setColorFilter(colorID, PorterDuff.Mode.SRC_IN)
    }
}

/**
 * Disables the button once it is laid out, with the disabled text and background colours.
 */
fun MaterialButton.postButton() {
    post {
        isEnabled = false
        setTextColor(resources.getColor(R.color.button_text_disabled))
        // The background tint becomes one colour for every state, so re-enabling the button later
        // keeps the disabled colours unless the tint is set again.
        backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.button_background_disabled))
    }
}

@Suppress("DEPRECATION")
fun TextView.setHtmlText(textWithHtml: String) {
    // On N and later, FROM_HTML_MODE_COMPACT separates block elements with single line breaks,
    // while older versions use the legacy parse, so spacing can differ by version.
    text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(textWithHtml, Html.FROM_HTML_MODE_COMPACT)
    } else {
        Html.fromHtml(textWithHtml)
    }
}

fun View.setOnThrottledClickListener(listener: (View) -> Unit) =
    setOnClickListenerWithInterval(this, listener, 500)

/**
 * With an interval of 500, clicks at 0, 300 and 600 ms run the listener at 0 and 600 only, because
 * the stored time changes only on handled clicks. A click exactly 500 ms later is still ignored,
 * since the check is strictly greater.
 */
fun setOnClickListenerWithInterval(view: View, listener: (View) -> Unit, minimumIntervalMsec: Int) {
    view.setOnClickListener { v ->
        val currentTime = System.currentTimeMillis()
        // Clicks within the interval after the last handled click are ignored. The time lives in a
        // view tag, so every such listener on the same view shares one guard.
        val lastClickTime = view.getTag(R.id.tag_click_guard) as Long?
        if (lastClickTime == null || currentTime - lastClickTime > minimumIntervalMsec) {
            view.setTag(R.id.tag_click_guard, currentTime)
            listener.invoke(v)
        }
    }
}

fun View.setOnRepeatTouchListener(
    function: (View) -> Unit,
    initialInterval: Int = 500,
    normalInterval: Int = 200,
    longclickabled: Boolean = false
) {
    // Wraps the function as a click listener for RepeatListener and installs it as the touch
    // listener, replacing any earlier one; the intervals and the long-click flag are passed
    // through unchanged.
    setOnTouchListener(RepeatListener(initialInterval, normalInterval, View.OnClickListener { function(it) }, longclickabled))
}

fun TextView.setTextStyle(style: Int) {
    // Derives a typeface from the current one with the given style, e.g. Typeface.BOLD; a null
    // current typeface means the default family.
    typeface = Typeface.create(typeface, style)
}

/**
 * Adding 0.5 before truncating rounds to nearest for non-negative values. At density 2.625, 10 dp
 * is 26.25 + 0.5 = 26.75, giving 26, and 3 dp is 7.875 + 0.5 = 8.375, giving 8.
 */
fun dpToPx(dp: Int, context: Context): Int =
    (dp * context.resources.displayMetrics.density + 0.5).toInt()

/**
 * Same rounding as the Int overload, for fractional dp.
 */
fun dpToPx(dp: Float, context: Context): Int =
    (dp * context.resources.displayMetrics.density + 0.5).toInt()

/**
 * Top edge of the view in screen coordinates, including the status bar and any window offset;
 * index 1 of the location array is y.
 */
fun View.getScreenY(): Int {
    val loc = IntArray(2)
    this.getLocationOnScreen(loc)
    return loc[1]
}

fun BottomSheetDialogFragment.showInSheet(view: View) {
    // any failure while showing the sheet is ignored
    try {
        // Haptic feedback runs first, so the press is felt even when showing the sheet then fails.
        @Suppress("DEPRECATION")
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        // The FragmentActivity lookup unwraps context wrappers and throws when none is found, which
        // is swallowed below; a random tag means no earlier sheet is found under the same tag.
        show(
            view.context.findFragmentActivity()!!.supportFragmentManager,
            UUID.randomUUID().toString()
        )
    } catch (ignore: Throwable) { }
}

/**
 * Walks the ContextWrapper chain, e.g. a theme wrapper around an activity, until a
 * FragmentActivity appears; tailrec turns this into a loop, and a base context that is neither
 * gives null.
 */
private tailrec fun Context.findFragmentActivity(): FragmentActivity? = when (this) {
    is FragmentActivity -> this
    is ContextWrapper -> baseContext.findFragmentActivity()
    else -> null
}

/**
 * Moves view out of its current parent into the dialog's container, bottom-centred above the
 * navigation bar. The view must already have a parent and the dialog's content must exist, or the
 * cast or the non-null assertions throw.
 */
fun BottomSheetDialog.attachToBottomSheet(view: View) {
    val container = findViewById<FrameLayout>(R.id.container)!!
    with(view.parent as ViewGroup) {
        removeView(view)
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        lp.bottomMargin =
            view.resources.getDimensionPixelSize(R.dimen.keyline1) + getNavigationBarHeight(
                view.context
            )
        lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        // Adding at childCount puts the view last, so it draws above the container's other
        // children.
        container.addView(view, container.childCount, lp)
    }
    val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
    val bsb = BottomSheetBehavior.from(bottomSheet)
    // dismisses the dialog when the sheet settles downwards
    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        // Slide offset from the last callback that was not a downward settle, starting at 1, the
        // expanded value.
        var lastCall = 1f
        var lastState = BottomSheetBehavior.STATE_COLLAPSED

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            lastState = newState
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Negative offsets lie between collapsed (0) and hidden (-1). If the sheet is dragged
            // to -0.1 and released, a settling frame at -0.15 dismisses the dialog, while one at
            // -0.05 (moving back up) does not.
            val scrollingDown = slideOffset < 0
            if (lastState == BottomSheetBehavior.STATE_SETTLING && scrollingDown) {
                if (slideOffset < lastCall) dismiss()
            } else lastCall = slideOffset
        }
    }
    bsb.addBottomSheetCallback(bottomSheetCallback)
}

/**
 * Gives 0 when the device reports a permanent menu key or the platform dimen is missing; otherwise
 * the framework navigation_bar_height in pixels, whether or not the bar is shown.
 */
fun getNavigationBarHeight(context: Context): Int {
    var result = 0
    val hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey()
    if (!hasMenuKey) {
        val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
    }
    return result
}

fun getStyleable(
    set: AttributeSet?,
    context: Context,
    @StyleableRes attrs: IntArray,
    function: TypedArray.() -> Unit
) {
    // A null set skips the function entirely, so callers keep their own defaults.
    if (set == null) {
        return
    }
    // The two zeros mean no default style attribute and no default style resource, so only the
    // attribute set and the theme supply values.
    val typedArray = context.theme.obtainStyledAttributes(
        set,
        attrs,
        0, 0
    )

    try {
        typedArray.function()
    } finally {
        typedArray.recycle()
    }
}

fun View.setSelectableBackground() {
    val outValue = TypedValue()
    // resolveRefs true follows references to the theme's borderless ripple. If the theme lacks it,
    // the id stays 0, which clears the background.
    context.theme.resolveAttribute(
        android.R.attr.selectableItemBackgroundBorderless, outValue, true
    )
    this.setBackgroundResource(outValue.resourceId)
}

@Suppress("DEPRECATION")
fun WindowInsets.getBottomInsetInfo(): Int {
    // On Q and later this is the bottom tappable-element inset, which is often smaller than the
    // system window inset under gesture navigation; earlier versions use the system window bottom
    // inset.
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        this.tappableElementInsets.bottom
    } else {
        systemWindowInsetBottom
    }
}

/**
 * Same conversion and rounding as dpToPx, with the dp value as receiver.
 */
fun Int.intDpToPx(context: Context): Int =
    (this * context.resources.displayMetrics.density + 0.5).toInt()

fun TextView.setOnNextAction(onNext: () -> Unit) {
    // SimpleEditorActionListener is given the IME action to react to and calls onActionSelected
    // for it; this replaces any earlier editor action listener, including one from
    // setOnDoneOrKeyListener.
    this.setOnEditorActionListener(object : SimpleEditorActionListener(SimpleEditorActionListener.Action.NEXT) {
        override fun onActionSelected() {
            onNext()
        }
    })
}

fun TextView.setOnDoneAction(onDone: () -> Unit) {
    this.setOnEditorActionListener(object : SimpleEditorActionListener(SimpleEditorActionListener.Action.DONE) {
        override fun onActionSelected() {
            onDone()
        }
    })
}

fun View.fadeIn(duration: Long = 200) {
    // Visibility becomes VISIBLE when the animation starts; alpha is not reset first, so a view
    // already at alpha 1 simply appears with no fade.
    animate().alpha(1f).withStartAction { visibility = View.VISIBLE }.setDuration(duration)
}

fun View.fadeOut(duration: Long = 200) {
    // Alpha stays 0 after GONE is set, which is why fadeIn animates back to 1. A newer animation
    // cancels this one, and a cancelled animation does not run its end action.
    animate().withEndAction { visibility = View.GONE }.alpha(0f).setDuration(duration)
}

fun View.fadeOutInvisible(duration: Long = 200) {
    // Like fadeOut, but INVISIBLE keeps the view's space in the layout.
    animate().withEndAction { visibility = View.INVISIBLE }.alpha(0f).setDuration(duration)
}

fun Toolbar.applyStatusBarPadding() {
    // Sets top padding to the status bar height and resets the other three sides to zero.
    setPadding(0, resources.getStatusBarHeight(), 0, 0)
}

/**
 * Each applyInsetsType function only picks a kind for applyInsetsOnce; for example Type1 is kind
 * 2, a bottom margin by the system window inset.
 */
fun View.applyInsetsType1() = applyInsetsOnce(2)

fun View.applyInsetsType2() = applyInsetsOnce(4)

fun View.applyInsetsType3() = applyInsetsOnce(5)

fun View.applyInsetsType4() = applyInsetsOnce(0)

fun View.applyInsetsType5() = applyInsetsOnce(1)

/**
 * Adds an inset once, then removes the listener: kind 0 bottom margin and 1 bottom padding by the
 * tappable inset, 2 bottom margin by the system window inset, 4 bottom padding by it (before
 * Android R only), 5 top margin by the top inset. The margins need ConstraintLayout parameters.
 */
@Suppress("DEPRECATION")
private fun View.applyInsetsOnce(kind: Int) = setOnApplyWindowInsetsListener { v, insets ->
    when (kind) {
        0, 2 -> {
            val params = v.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
            // The inset is added to the existing margin, so the listener is removed at once; a
            // later dispatch would otherwise add it again.
            params.bottomMargin += if (kind == 0) insets.getBottomInsetInfo() else insets.systemWindowInsetBottom
            v.layoutParams = params
            v.setOnApplyWindowInsetsListener(null)
        }
        1 -> {
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, v.paddingBottom + insets.getBottomInsetInfo())
            v.setOnApplyWindowInsetsListener(null)
        }
        // On R and later kind 4 changes nothing and leaves the listener installed.
        4 -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, v.paddingBottom + insets.systemWindowInsetBottom)
            v.setOnApplyWindowInsetsListener(null)
        }
        5 -> {
            val params = v.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
            params.topMargin += insets.systemWindowInsetTop
            v.layoutParams = params
            v.setOnApplyWindowInsetsListener(null)
        }
    }
    // Insets are returned unconsumed, so dispatch to child views continues.
    insets
}

/**
 * amount both picks the plural form and fills the first format argument, e.g. 3 with "%d items"
 * gives "3 items".
 */
fun Resources.getPluralString(@PluralsRes pluralStringResId: Int, amount: Int): String =
    getQuantityString(pluralStringResId, amount, amount)

/**
 * False when attrs is null or the attribute is absent, because getStyleable then skips the block
 * or getBoolean falls back to false.
 */
fun getUsePrimaryColor(attrs: AttributeSet?, context: Context): Boolean {
    var value = false
    getStyleable(
        attrs,
        context,
        velrato.android.features.common.R.styleable.firstSingleAttrId
    ) {
        value = getBoolean(
            R.styleable.firstSingleAttrId_usePrimaryColor,
            false
        )
    }

    return value
}

/**
 * Elevation rises linearly over the first keyline1 pixels of scroll, up to toolbar_elevation. With
 * a keyline of 16 px and an elevation of 8 px, a total of 4 gives 4 / 16 × 8 = 2 px, and a total
 * of 16 or more gives the full 8.
 */
fun setElevationForScroll(
    elevatedView: View,
    total: Int,
    context: Context
) {
    val scrollRange = context.resources.getDimension(R.dimen.toolbar_elevation)
    val keyline = context.resources.getDimension(R.dimen.keyline1)

    if (total < keyline) {
        // Int divided by Float is float division, so the ratio keeps its fraction.
        val ratio = total / keyline
        val newElevation = scrollRange * ratio
        elevatedView.elevation = newElevation
    } else {
        elevatedView.elevation = context.resources.getDimension(R.dimen.toolbar_elevation)
    }
}

/**
 * Framework status_bar_height in pixels, or 0 when the platform does not define it; this is the
 * resource value, not a measured inset.
 */
fun Resources.getStatusBarHeight(): Int {
    val resourceId: Int = getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        getDimensionPixelSize(resourceId)
    } else {
        0
    }
}

/**
 * Identity and contents share itemEquals unless contentsTheSame is given; with itemEquals alone,
 * items judged the same also count as unchanged, so DiffUtil sends no change updates for them.
 */
fun <T : Any> createItemDiffCallback(
    itemEquals: (T, T) -> Boolean,
    contentsTheSame: ((T, T) -> Boolean)? = null
): DiffUtil.ItemCallback<T> {
    return object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return itemEquals(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return contentsTheSame?.invoke(oldItem, newItem) ?: itemEquals(oldItem, newItem)
        }
    }
}

private class DummyActionCallback : ActionMode.Callback {
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
        return false
    }

    /**
     * Returning false from onCreateActionMode stops the selection action mode from starting.
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean {
        return false
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean {
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
    }
}

fun EditText.disableTextSelection() {
    // blocks the selection action mode, long clicks and text selection
    customSelectionActionModeCallback = DummyActionCallback()
    isLongClickable = false
    setTextIsSelectable(false)
}
