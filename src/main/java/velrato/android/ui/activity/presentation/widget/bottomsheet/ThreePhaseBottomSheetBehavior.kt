package velrato.android.ui.activity.presentation.widget.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet with three resting positions: collapsed (peeking), anchored part way up
 * ([STATE_HALF_EXPANDED], at [anchorOffset] pixels from the top of the parent) and expanded.
 */
class ThreePhaseBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** Callback for slides and state changes of the sheet. */
    abstract class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback()

    private var parentHeight = 0

    /** Whether the sheet stops at the anchor between collapsed and expanded. */
    var anchorEnabled: Boolean = false
        set(value) {
            field = value
            // The anchor is the half expanded state, which only exists when the sheet does not
            // fit its contents.
            isFitToContents = !value
            applyAnchor()
        }

    /** Distance of the anchor from the top of the parent, in pixels. */
    var anchorOffset: Int = 0
        set(value) {
            field = value
            applyAnchor()
        }

    var hideable: Boolean
        get() = isHideable
        // Named apart from BottomSheetBehavior.setHideable, which it calls.
        @JvmName("setSheetHideable")
        set(value) {
            isHideable = value
        }

    var callback: BottomSheetCallback? = null
        set(value) {
            field?.let { removeBottomSheetCallback(it) }
            field = value
            value?.let { addBottomSheetCallback(it) }
        }

    /** Top of the sheet when it is collapsed, from the top of the parent. */
    val collapsedOffset: Int
        get() = parentHeight - peekHeight

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        parentHeight = parent.height
        val handled = super.onLayoutChild(parent, child, layoutDirection)
        applyAnchor()
        return handled
    }

    private fun applyAnchor() {
        if (!anchorEnabled || parentHeight <= 0 || anchorOffset <= 0 || anchorOffset >= parentHeight) {
            return
        }
        halfExpandedRatio = 1f - anchorOffset.toFloat() / parentHeight
    }

    companion object {
        /** The behavior of [view], which must be a child of a CoordinatorLayout; one is set if it has none of this kind. */
        @JvmStatic
        fun <V : View> from(view: V): ThreePhaseBottomSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            @Suppress("UNCHECKED_CAST")
            val existing = params.behavior as? ThreePhaseBottomSheetBehavior<V>
            if (existing != null) {
                return existing
            }
            val behavior = ThreePhaseBottomSheetBehavior<V>()
            params.behavior = behavior
            return behavior
        }
    }
}
