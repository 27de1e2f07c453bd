/*
 * A settings row that shows a title, an optional subtitle and a divider, configured from styled
 * attributes read in init and changeable later through the setters.
 */
package velrato.android.virtuagym.presentation.widget.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.extensions.getStyleable
import velrato.android.common.extensions.setInvisible
import velrato.android.common.extensions.setVisible
import velrato.virtuagym.client.android.R
import kotlinx.android.synthetic.main.widget_settings_item.view.divider
import kotlinx.android.synthetic.main.widget_settings_item.view.subtitle as subtitle_item
import kotlinx.android.synthetic.main.widget_settings_item.view.title as title_item

class SettingsItemView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private var title: String? = null
    private var subtitle: String? = null
    private var showDivider = false

    init {
        attrs.getStyleable(context, R.styleable.SettingsItemView) {
            title = getString(R.styleable.SettingsItemView_itemTitle)
            subtitle = getString(R.styleable.SettingsItemView_itemSubtitle)
            // The divider is shown unless the attribute explicitly sets it to false.
            showDivider = getBoolean(R.styleable.SettingsItemView_itemWithDivider, true)
        }

        View.inflate(getContext(), velrato.android.virtuagym.pro.sportgooi.R.layout.widget_settings_item, this)

        // The title is assigned even when null, which leaves the title view empty.
        this.title_item.text = title

        subtitle?.let {
            setSubtitle(it)
        }

        if (showDivider) {
            divider.setVisible()
        } else {
            // Invisible rather than gone, so the divider's space in the layout is kept.
            divider.setInvisible()
        }
    }

    /**
     * Blocks clicks and fades the title and subtitle to 25% opacity; enable restores both.
     */
    fun disable() {
        isClickable = false
        title_item.alpha = 0.25f
        subtitle_item.alpha = 0.25f
    }

    fun enable() {
        isClickable = true
        title_item.alpha = 1f
        subtitle_item.alpha = 1f
    }

    fun setSubtitle(string: String) {
        subtitle_item.text = string
        subtitle_item.setVisible()
    }

    fun setTitle(string: String) {
        title_item.text = string
        title_item.setVisible()
    }
}
