/*
 * A row view for one training summary item, showing a label, an optional value with unit, and a
 * switch reflecting the item's highlighted flag. Tapping the row and toggling the switch both
 * report the same item to onCheckAction, which receives only the item, so the callback must derive
 * the new state itself.
 */
package velrato.android.virtuagym.presentation.screen.training.summary.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import velrato.android.common.extensions.gone
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.widget.switchcompat.BrandAwareSwitch
import velrato.android.ui.activity.presentation.screen.training.summary.model.TrainingSummaryItem
import velrato.android.virtuagym.pro.sportgooi.R

class TrainingSummaryListItemView(
    context: Context,
    val item: TrainingSummaryItem,
    internal val onCheckAction: (TrainingSummaryItem) -> Unit
): LinearLayout(context) {

    companion object {
        /**
         * Zero padding, used for the sides of the title that get no extra spacing.
         */
        const val DEFAULT_PADDING = 0
    }

    init {
        inflate(context, R.layout.view_holder_training_summary_list_item, this)

        setTitle(item.labelText)

        // With no value text, the subtitle is hidden and the title gets label_spacing bottom
        // padding instead; otherwise the subtitle reads value then unit, for example "42 kg", and
        // the bottom padding is zero.
        val paddingBottom = if (item.valueText.isEmpty()) {
            findViewById<TextView>(R.id.subtitle_view).gone()
            resources.getDimensionPixelSize(R.dimen.label_spacing)
        } else {
            setSubtitle("${item.valueText} ${item.unitText}")
            DEFAULT_PADDING
        }

        // setPadding replaces all four sides, so any left, top or right padding from the layout is
        // reset to zero.
        findViewById<TextView>(R.id.title_view).setPadding(DEFAULT_PADDING, DEFAULT_PADDING, DEFAULT_PADDING, paddingBottom)

        setChecked(item.highlighted)

        findViewById<ConstraintLayout>(R.id.root).setOnClickListener {
            onCheckAction(item)
        }

        findViewById<BrandAwareSwitch>(R.id.summary_option_switch).visible()
    }

    fun setTitle(text: String) {
        findViewById<TextView>(R.id.title_view).text = text
    }

    private fun setSubtitle(subTitle: String) {
        findViewById<TextView>(R.id.subtitle_view).text = subTitle
    }

    /**
     * Set the checked state without triggering the change listener
     *
     * @param checked value to set
     */
    private fun setChecked(checked: Boolean) {
        // Detaching the listener first keeps the programmatic isChecked change from calling
        // onCheckAction.
        findViewById<BrandAwareSwitch>(R.id.summary_option_switch).setOnCheckedChangeListener(null)
        findViewById<BrandAwareSwitch>(R.id.summary_option_switch).isChecked = checked
        // Reattached so that later user toggles reach onCheckAction; the checked value itself is
        // not passed on.
        findViewById<BrandAwareSwitch>(R.id.summary_option_switch).setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckAction(item)
        }
    }
}
