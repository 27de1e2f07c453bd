/*
 * A Toolbar that keeps a white background and an empty title, and that tints each inflated menu
 * item with the injected accent color. Injection happens once in the init block, and only outside
 * the layout editor. inflateMenu reads accentColor only after super.inflateMenu has filled the
 * menu. Icons get a color filter. Text-only items get either a text color on their view or a
 * colored span on their title.
 */
package velrato.android.common.presentation.widget.toolbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.injection.CommonInjector
import javax.inject.Inject

class BrandAwareToolbar : Toolbar {

    @Inject lateinit var primaryColor: PrimaryColor
    /**
     * Set by the injector in init; only inflateMenu reads it.
     */
    @Inject lateinit var accentColor: AccentColor

    init {
        // In edit mode both the injection and the styling below are skipped.
        if (!isInEditMode) {
            CommonInjector.getViewComponent(this).injectBrandAwareToolbar(this)

            title = ""
            setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * The init block runs after this super call, so the view already exists when it is injected
     * and styled.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    override fun inflateMenu(@MenuRes menuRes: Int) {
        super.inflateMenu(menuRes)

        val size = menu.size()

        if (size > 0) {
            var i = 0
            val last = size - 1

            while (i <= last) {
                val menuItem = menu.getItem(i)
                val iconDrawable = menuItem.icon

                if (iconDrawable != null) {
                    // mutate() gives this drawable its own state, so the filter does not tint
                    // other drawables loaded from the same resource.
                    iconDrawable.mutate()
                    // SRC_IN keeps the icon's alpha shape and replaces its colors with the accent
                    // color.
                    iconDrawable.colorFilter = PorterDuffColorFilter(accentColor.getColorValue(), PorterDuff.Mode.SRC_IN)

                    menuItem.icon = iconDrawable
                }

                // Only items with no icon and a non-blank title count as text items; a title of "
                // " is skipped.
                val hasText = iconDrawable == null && menuItem.title != null && menuItem.title.isNotBlank()
                if (hasText) {
                    // If no view with the item's id is found, or it is not a TextView, the else
                    // branch applies.
                    val textView = findViewById<View>(menuItem.itemId)
                    // Text items without a TextView get their color through a span on the title
                    if (textView is TextView) {
                        textView.setTextColor(accentColor.getColorValue())
                    } else {
                        val actionText = SpannableString(menuItem.title)
                        // The span runs from 0 to the full length, so the whole title takes the
                        // accent color.
                        actionText.setSpan(ForegroundColorSpan(accentColor.getColorValue()), 0, actionText.length, 0)
                        menuItem.title = actionText
                    }
                }
                i++
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The white background is applied again after every draw.
        setBackgroundColor(Color.WHITE)
    }
}
