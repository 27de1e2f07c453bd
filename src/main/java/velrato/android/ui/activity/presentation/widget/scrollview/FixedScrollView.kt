package velrato.android.ui.activity.presentation.widget.scrollview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * Scroll view that claims focus requests for its descendants, so a child taking focus
 * does not make the view scroll.
 */
class FixedScrollView(context: Context, attributeSet: AttributeSet) : NestedScrollView(context, attributeSet) {
    /**
     * Returning true reports focus as handled without passing it to any child, so no descendant
     * gains focus and no scroll-to-focus happens.
     */
    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean = true
}
