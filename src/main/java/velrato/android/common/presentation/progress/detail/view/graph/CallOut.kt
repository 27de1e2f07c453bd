/*
 * Shows a floating callout with a primary text, a secondary text and edit and delete buttons, all
 * inflated from a layout and added as this view's only child. updatePosition places the callout
 * next to an anchor point, choosing the horizontal alignment from the left and right screen edges
 * and above or below from the top edge, and picks the background drawable that matches. The edge
 * checks read the width and height fields, so those must hold the callout's size before
 * updatePosition is called. Button taps go to the optional Listener.
 */
package velrato.android.common.presentation.progress.detail.view.graph

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import velrato.android.virtuagym.pro.sportgooi.R
import layoutlisteners.LayoutListener

class CallOut(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    /**
     * Holds the last anchor point passed to updatePosition; updatePosition is the only method here
     * that sets it.
     */
    @JvmField
    var anchorX: Float = 0f
    @JvmField
    var anchorY: Float = 0f
    @JvmField
    val primaryValue: TextView
    @JvmField
    val secondaryValue: TextView
    @JvmField
    val container: LinearLayout
    @JvmField
    val modifyControls: LinearLayout
    /**
     * Pixel size read by the edge checks and by updatePosition; it starts at 0 and nothing in this
     * class assigns it later, so it must be set from outside before positioning.
     */
    @JvmField
    var width: Float = 0.toFloat()
    @JvmField
    var height: Float = 0.toFloat()
    /**
     * Receives edit and delete taps; while it is null, taps do nothing.
     */
    @JvmField
    var listener: Listener? = null

    /**
     * True when a callout centred on x would come within keyline2 of the right screen edge, e.g.
     * screen 1080, width 200 and keyline2 32 give true for any x above 948.
     */
    fun isOnRightEdge(x: Float): Boolean {
        return x > context.resources.displayMetrics.widthPixels - width / 2f - resources.getDimensionPixelSize(R.dimen.keyline2)
    }

    /**
     * True when a centred callout would come within content_spacing of the left edge, e.g. width
     * 200 and spacing 16 give true for any x below 116.
     */
    fun isOnLeftEdge(x: Float): Boolean {
        return x < width / 2f + resources.getDimensionPixelSize(R.dimen.content_spacing)
    }

    /**
     * True when there is no room above y for the callout plus content_spacing, so the callout has
     * to go below the anchor.
     */
    fun isOnTopEdge(y: Float): Boolean {
        val contentSpacing = resources.getDimensionPixelSize(R.dimen.content_spacing).toFloat()
        return y < height + contentSpacing
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setPrimaryValue(string: String?) {
        this.primaryValue.text = string
    }

    fun setSecondaryValue(string: String?) {
        this.secondaryValue.text = string
    }

    init {

        // The layout is inflated without a parent and then added, so it becomes the single child
        // of this RelativeLayout.
        val callOut = View.inflate(context, R.layout.callout, null)

        container = callOut.findViewById(R.id.callout_container)
        primaryValue = callOut.findViewById(R.id.primary_value)
        secondaryValue = callOut.findViewById(R.id.secondary_value)
        modifyControls = callOut.findViewById(R.id.modify_controls)

        addView(callOut)

        // Registered once per construction, and nothing in this class removes it.
        viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(this))

        val editButton = callOut.findViewById<ImageView>(R.id.edit)

        editButton.setOnClickListener {
            listener?.onEdit()
        }

        val deleteButton = callOut.findViewById<ImageView>(R.id.delete)

        deleteButton.setOnClickListener {
            listener?.onDelete()
        }

        // SRC_IN keeps each icon's shape and replaces its colour with the secondary text colour.
        val secondaryTextColor = ContextCompat.getColor(context, R.color.fg_text_secondary)
        editButton.setColorFilter(secondaryTextColor, PorterDuff.Mode.SRC_IN)
        deleteButton.setColorFilter(secondaryTextColor, PorterDuff.Mode.SRC_IN)
    }

    fun updatePosition(x: Float, y: Float) {
        this.anchorX = x
        this.anchorY = y

        val drawableId: Int

        val onLeftEdge = isOnLeftEdge(x)
        val onRightEdge = isOnRightEdge(x)
        // When both edge checks hold, the left edge wins: left-aligned starts at x, right-aligned
        // ends at x, otherwise the callout is centred, e.g. width 200 and x 500 give xPos 400.
        val xPos = if (onLeftEdge)
            x
        else if (onRightEdge)
            x - width
        else
            x - width / 2

        val contentSpacing = resources.getDimensionPixelSize(R.dimen.content_spacing).toFloat()

        val yPos: Float

        // Near the top, the callout sits content_spacing below the anchor; otherwise its bottom
        // sits content_spacing above it.
        if (isOnTopEdge(y)) {
            yPos = y + contentSpacing
            if (onLeftEdge) {
                // isOnTopEdge(y) is true inside this branch, so each inner check here picks a top
                // drawable.
                drawableId = if (isOnTopEdge(y))
                    R.drawable.ic_callout_top_left
                else
                    R.drawable.ic_callout_bottom_left
            } else if (onRightEdge) {
                drawableId = if (isOnTopEdge(y))
                    R.drawable.ic_callout_top_right
                else
                    R.drawable.ic_callout_bottom_right
            } else {
                drawableId = if (isOnTopEdge(y))
                    R.drawable.ic_callout_top_middle
                else
                    R.drawable.ic_callout_bottom_middle
            }
        } else {
            // Here isOnTopEdge(y) is false, so each inner check below picks a bottom drawable.
            yPos = y - height - contentSpacing
            if (onLeftEdge) {
                drawableId = if (isOnTopEdge(y))
                    R.drawable.ic_callout_top_left
                else
                    R.drawable.ic_callout_bottom_left
            } else if (onRightEdge) {
                drawableId = if (isOnTopEdge(y))
                    R.drawable.ic_callout_top_right
                else
                    R.drawable.ic_callout_bottom_right
            } else {
                drawableId = if (isOnTopEdge(y))
                    R.drawable.ic_callout_top_middle
                else
                    R.drawable.ic_callout_bottom_middle
            }
        }
        // setX and setY place the view by adjusting its translation relative to its layout
        // position.
        this.x = xPos
        this.y = yPos

        // The arrow background goes on the inner container, not on this view.
        container.setBackgroundResource(drawableId)
    }

    companion object {
        @JvmField
        val DEFAULT_STATE = 0
    }

    /**
     * Called only from the edit and delete click handlers set up in init.
     */
    interface Listener {
        fun onEdit()

        fun onDelete()
    }
}
