/*
 * Shows a status badge made of a tinted background, a message and an optional icon, all in the one
 * color chosen by StatusColor. It starts hidden. Callers chain setStatusColor, setIcon and
 * setStatusMessage to stage state, and none of it reaches the views until refresh() copies it into
 * the inflated layout and makes the widget visible.
 */
package velrato.android.common.presentation.widget.statuslabel

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.widget_status_label.view.*

class StatusLabelWidget(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) {

    init {
        inflate(context, R.layout.widget_status_label, this)
        // Hidden until the first refresh(), so a label that has not been set up never shows.
        this.gone()
    }

    var statusColor = StatusColor.POSITIVE
        private set
    var statusMessage: String = ""
        private set
    // Null means no icon, and refresh() then hides the icon view.
    var iconResId: Int? = null
        private set

    fun setStatusColor(statusColor: StatusColor) = apply {
        this.statusColor = statusColor
    }

    fun setIcon(iconResId: Int?) = apply {
        this.iconResId = iconResId
    }

    fun setStatusMessage(statusMessage: String) = apply {
        this.statusMessage = statusMessage
    }

    /**
     * Reflect new state into the UI
     */
    fun refresh() {
        // Resolves the resource id to an ARGB color, and one ColorStateList carries that color for
        // every state to both the background tint and the icon tint.
        val color = ContextCompat.getColor(context, statusColor.colorId)
        val colorStateList = ColorStateList.valueOf(color)
        label_bg.backgroundTintList = colorStateList
        label_message.text = statusMessage
        label_message.setTextColor(color)

        // Show the icon when one is set
        iconResId?.let {
            label_icon.setImageResource(it)
            label_icon.imageTintList = colorStateList
            label_icon.visibility = View.VISIBLE
        } ?: run { label_icon.visibility = View.GONE }

        this.visible()
    }

    enum class StatusColor(@param:ColorRes val colorId: Int) {
        POSITIVE(R.color.positive),
        NEUTRAL(R.color.info),
        WARNING(R.color.warning),
        NEGATIVE(R.color.error)
    }
}
