/*
 * Renders a strength exercise's sets as two rows: a top row of tiles showing each set's amount and
 * optional weight, and a second row of matching tiles with each set's rest time. When the data is
 * editable, every tile is one fifth of the width, and the top row ends with an add tile while
 * fewer than five sets exist. bindData caches the flags and sets, clears all children and rebuilds
 * both rows. It tags each tile with its set index, so taps reach the Listener with a position.
 * Nothing is drawn for an empty set list.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import velrato.android.activity_core.domain.model.activity.set.StrengthSet
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.extensions.dpToPx
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.show
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * This widget shows boxes that represent the exercise sets a user records during the workout.
 * Each set slot can be tapped to add or change the set. If there's an empty slot next to the full sets,
 * then it can be tapped to add a new set.
 */
class StrengthSetCollectionView : LinearLayout {

    /**
     * Gap between tiles, 3dp converted to pixels on first use.
     */
    private val dividerSpacing: Int by lazy {
        3.dpToPx(context)
    }

    /**
     * State copied from the last bindData call; calculateWidth reads addable, so bindData assigns
     * it before computing any widths.
     */
    private var sets = emptyList<StrengthSet>()
    private var showWeights = true
    private var addable = true
    private var clickEnabled = true
    var listener: Listener? = null

    init {
        orientation = VERTICAL
    }

    /**
     * When addable is true, every tile takes a fifth of the width after four gaps, leaving room
     * for the add tile; otherwise the sets share the whole width. Example: 1000px with 6px spacing
     * gives (1000 - 24) / 5 = 195px when addable, or (1000 - 12) / 3 = 329px for three read-only
     * sets. bindData only calls it with a non-empty list, so the second branch never divides by
     * zero.
     */
    private fun calculateWidth(setsSize: Int, spacing: Int) =
        if (addable) (measuredWidth - spacing * 4) / 5
        else (measuredWidth - (spacing * (setsSize - 1))) / setsSize

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    fun bindData(activityEditableData: ActivityEditableData, listener: Listener) {
        showWeights = activityEditableData.isWeightEditable
        sets = activityEditableData.sets
        addable = !activityEditableData.flowConfig.isReadOnly
        // Taps stay enabled when the data is editable, or when it is read-only with a
        // readOnlyMessage other than UNSET_VALUE.
        clickEnabled = addable || activityEditableData.flowConfig.readOnlyMessage != UNSET_VALUE
        this@StrengthSetCollectionView.listener = listener
        removeAllViews()

        if (sets.isNotEmpty()) {
            // Show the reps, weights and add button
            val dataLayout = LinearLayout(context).apply {
                orientation = HORIZONTAL
                // The row height equals the addable tile width, no matter how many sets are shown.
                layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (this@StrengthSetCollectionView.measuredWidth - dividerSpacing * 4) / 5)
            }
            val rectangleWidth = calculateWidth(sets.size, dividerSpacing)

            // A single read-only set fills the row alone, so it gets rounded corners on all sides.
            val hasMaxSetsWithoutAddButton = !addable && sets.size == 1
            sets.forEachIndexed { index, strengthSet ->
                val isLastRightItem = index == 4 || (!addable && index == sets.size -1)
                val rectangle = inflate(R.layout.widget_activity_edit_rectangle)
                val rectangleLayoutParams = rectangle.layoutParams as LayoutParams
                rectangleLayoutParams.width = rectangleWidth
                if (!isLastRightItem) { // don't set for the last one if this completely fills the row (no add button)
                    rectangleLayoutParams.marginEnd = dividerSpacing
                }
                rectangle.layoutParams = rectangleLayoutParams
                // Background precedence is: a single read-only set, then the first tile, then the
                // closing tile; any other tile stays plain.
                var backgroundRes = R.drawable.rectangle
                if (hasMaxSetsWithoutAddButton) {
                    backgroundRes = R.drawable.rectangle_rounded_all
                }
                else if (index == 0) {
                    backgroundRes = R.drawable.rectangle_rounded_start
                }
                else if (isLastRightItem) {
                    backgroundRes = R.drawable.rectangle_rounded_end
                }
                rectangle.setBackgroundResource(backgroundRes)
                rectangle.findViewById<TextView>(R.id.amount).text = strengthSet.amount.toString() + strengthSet.setType.unit
                // The click handler reads this tag back from the tapped view and passes it to
                // onSetClick.
                rectangle.tag = index
                if (clickEnabled) {
                    rectangle.setOnClickListener { this@StrengthSetCollectionView.listener?.onSetClick(it.tag as Int) }
                }

                // Set rectangle label layout
                if (showWeights) {
                    // A weight of zero or less shows a dash, still followed by the unit name.
                    rectangle.findViewById<TextView>(R.id.label).text = (strengthSet.weight.takeIf { it.value > 0 }?.format() ?: "-") + " " + resources.getString(strengthSet.weight.unit.nameResId)
                    rectangle.findViewById<TextView>(R.id.label).show()
                }
                else {
                    rectangle.findViewById<TextView>(R.id.label).hide()
                }

                dataLayout.addView(rectangle)
            }

            // The add tile appears only for editable data with fewer than five sets; its click
            // calls onAddClick.
            if (addable && sets.size < 5) {
                val plusLayout = inflate(R.layout.widget_strength_set_collection_add)
                val backgroundRes: Int
                if (sets.size == 0) {
                    backgroundRes = R.drawable.rectangle_rounded_all
                }
                else {
                    backgroundRes = R.drawable.rectangle_rounded_end
                }
                plusLayout.setBackgroundResource(backgroundRes)
                if (clickEnabled) {
                    plusLayout.setOnClickListener { this@StrengthSetCollectionView.listener?.onAddClick() }
                }
                dataLayout.addView(plusLayout, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
            addView(dataLayout)

            // Show the rest times
            val dataLayout2 = LinearLayout(context).apply {
                orientation = HORIZONTAL
                // The rest row's minimum height is half of the top row's height.
                minimumHeight = ((this@StrengthSetCollectionView.measuredWidth - (dividerSpacing * 4)) / 5) / 2
            }

            val rectangleWidth2 = calculateWidth(sets.size, dividerSpacing)
            val hasMaxSetsWithoutAddButton2 = !addable && sets.size == 1
            sets.forEachIndexed { index, strengthSet ->
                val isLastRightSet = index == 4 || (!addable && index == sets.size -1)
                val restLayout = inflate(R.layout.widget_activity_edit_rest) as ConstraintLayout
                val layoutParams = restLayout.layoutParams as LayoutParams
                layoutParams.width = rectangleWidth2
                if (!isLastRightSet) { // don't set for the last one if this completely fills the row (no add button)
                    layoutParams.marginEnd = dividerSpacing
                }
                restLayout.layoutParams = layoutParams
                var backgroundRes = R.drawable.rectangle
                if (hasMaxSetsWithoutAddButton2) {
                    backgroundRes = R.drawable.rectangle_rounded_all
                }
                else if (index == 0) {
                    backgroundRes = R.drawable.rectangle_rounded_start
                }
                else if (isLastRightSet) {
                    backgroundRes = R.drawable.rectangle_rounded_end
                }
                restLayout.setBackgroundResource(backgroundRes)
                // The rest text is restAfterSet followed by the short seconds suffix.
                restLayout.findViewById<TextView>(R.id.amount).text = strengthSet.restAfterSet.toString() + resources.getString(R.string.duration_seconds_veryshort)
                restLayout.findViewById<TextView>(R.id.amount).show()
                // Only the first rest tile shows the icon. When the data is editable or holds
                // exactly five sets, a ConstraintSet cloned from the inflated layout drops the
                // amount's end constraint and ties its start to the icon's end, so the text sits
                // right after the icon.
                if (index == 0) {
                    if (addable || sets.size == 5) {
                        val set = ConstraintSet()
                        set.clone(restLayout)
                        set.clear(R.id.amount, ConstraintSet.END)
                        set.connect(R.id.amount, ConstraintSet.START, androidx.work.R.id.icon, ConstraintSet.END)
                        set.applyTo(restLayout)
                    }

                    // Show the icon on the first rest tile
                    val icon = restLayout.findViewById<ImageView>(androidx.work.R.id.icon)
                    icon.show()
                }
                else {
                    restLayout.findViewById<ImageView>(androidx.work.R.id.icon).hide()
                }

                // Uses the same tag scheme as the set tiles, so onRestClick receives the set
                // index.
                restLayout.tag = index
                if (clickEnabled) {
                    restLayout.setOnClickListener { this@StrengthSetCollectionView.listener?.onRestClick(it.tag as Int) }
                }
                dataLayout2.addView(restLayout)
            }

            // Whenever fewer than five sets exist, whether or not the data is addable, an extra
            // rest tile fills the next slot. Its empty click listener takes taps without calling
            // the listener.
            if (sets.size < 5) {
                val plusLayout = inflate(R.layout.widget_activity_edit_rest)
                val backgroundRes: Int
                if (sets.size == 0 ) {
                    backgroundRes = R.drawable.rectangle_rounded_all
                }
                else {
                    backgroundRes = R.drawable.rectangle_rounded_end
                }
                plusLayout.setBackgroundResource(backgroundRes)
                plusLayout.setOnClickListener { }
                dataLayout2.addView(plusLayout)
            }

            addView(dataLayout2)
        }
    }

    companion object {
        /**
         * Read-only data whose readOnlyMessage equals this value gets no click listeners.
         */
        const val UNSET_VALUE = 0
    }

    /**
     * The positions passed to these callbacks are indices into the set list given to bindData.
     */
    interface Listener {
        /**
         * Called when the user taps on an 'add set' tile
         */
        fun onAddClick()

        /**
         * Called when the user taps on a set tile
         */
        fun onSetClick(position: Int)

        /**
         * Called when the user taps on a rest time tile
         */
        fun onRestClick(position: Int)
    }
}
