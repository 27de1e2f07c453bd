/*
 * Builds a row of one or three tappable tiles for a cardio activity (duration, and optionally
 * distance and speed) and, for new editable activities, a rest tile beneath it, forwarding taps to
 * a Listener. The constructor injects the duration formatter, which bindData needs before it can
 * format the duration tile. Each bindData call removes all child views and rebuilds them from the
 * given ActivityEditableData. Tile sizes come from the view's measuredWidth, so they reflect the
 * width from the last measure pass.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.extensions.dpToPx
import velrato.android.common.extensions.formatNumber
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.show
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class CardioDataCollectionView : LinearLayout {

    /**
     * Callbacks for taps on each tile; bindData attaches no click handlers at all when it disables
     * clicks.
     */
    interface Listener {
        fun onDurationClick()
        fun onRestClick()
        fun onSpeedClick()
        fun onDistanceClick()
    }

    /**
     * Replaced on each bindData; click handlers read it at tap time, so a later assignment
     * redirects taps from tiles that were already built.
     */
    var listener: Listener? = null

    /**
     * Gap between adjacent tiles, converted from 4dp on first use because the conversion needs the
     * view's context.
     */
    private val dividerSpacing: Int by lazy {
        4.dpToPx(context)
    }

    private var clickEnabled = true

    /**
     * Filled by initializeInjector in the constructor; reading it before that throws, because it
     * is lateinit.
     */
    @Inject lateinit var durationFormatter: DurationFormatter

    /**
     * Height of the tile row, equal to one fifth of the width after four gaps. Example:
     * measuredWidth 1000px and spacing 8px give (1000 - 32) / 5 = 193px.
     */
    private val topRowHeight
        get() = (measuredWidth - (dividerSpacing * 4)) / 5

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = VERTICAL
        initializeInjector()
    }

    private fun initializeInjector() {
        InjectorActivityUI.getViewComponent(this).injectCardioDataCollectionView(this)
    }

    /**
     * Inflates the shared tile layout; callers cast its layoutParams to LinearLayout.LayoutParams
     * and fill its amount and label text views.
     */
    private fun createRectangleLayout(): LinearLayout {
        return inflate(R.layout.widget_activity_edit_rectangle) as LinearLayout
    }

    fun bindData(activityEditableData: ActivityEditableData, listener: Listener) {
        // Clicks stay enabled for editable data; for read-only data they stay enabled only when
        // readOnlyMessage differs from UNSET_VALUE.
        clickEnabled = !activityEditableData.flowConfig.isReadOnly || activityEditableData.flowConfig.readOnlyMessage != UNSET_VALUE
        this@CardioDataCollectionView.listener = listener
        removeAllViews()

        // True for a stored activity (non-null localId) whose distance and speed are both exactly
        // 0. In that case, or when the definition lacks distance and speed, only the duration tile
        // is drawn.
        val hasData = activityEditableData.activity.localId != null && activityEditableData.distance.value == 0.0f && activityEditableData.speed.value == 0.0f

        val numberOfBoxes = if (activityEditableData.definition.hasDistanceAndSpeed && !hasData) 3 else 1
        // Splits the width among the tiles after the gaps between them. Example: 1000px with 8px
        // spacing and three tiles gives (1000 - 16) / 3 = 328px each; a single tile takes the full
        // 1000px.
        val rectangleWidth = (measuredWidth - (numberOfBoxes - 1) * dividerSpacing) / numberOfBoxes

        val dataLayout = LinearLayout(context)
        val hasData1 = activityEditableData.activity.localId != null && activityEditableData.distance.value == 0.0f && activityEditableData.speed.value == 0.0f

        // Add the duration box
        val durationBox = createRectangleLayout()
        val durationLayoutParams = durationBox.layoutParams as LayoutParams
        durationLayoutParams.width = rectangleWidth
        // Only in the three-tile layout does the duration tile need a gap after it and rounded
        // start corners; when it stands alone, it is rounded on all sides.
        if (activityEditableData.definition.hasDistanceAndSpeed && !hasData1) {
            durationLayoutParams.marginEnd = dividerSpacing
        }
        durationBox.layoutParams = durationLayoutParams
        durationBox.setBackgroundResource(if (activityEditableData.definition.hasDistanceAndSpeed && !hasData1) R.drawable.rectangle_rounded_start else R.drawable.rectangle_rounded_all)
        durationBox.findViewById<TextView>(R.id.amount).text = durationFormatter.format(activityEditableData.duration, DurationFormatter.DurationFormat.VERY_SHORT)
        durationBox.findViewById<TextView>(R.id.label).text = context.getString(R.string.duration)
        if (clickEnabled) {
            durationBox.setOnClickListener { this@CardioDataCollectionView.listener?.onDurationClick() }
        }
        dataLayout.addView(durationBox)

        if (activityEditableData.definition.hasDistanceAndSpeed && !hasData) {
            // Add the distance box
            val distanceBox = createRectangleLayout()
            val distanceLayoutParams = distanceBox.layoutParams as LayoutParams
            distanceLayoutParams.width = rectangleWidth
            distanceLayoutParams.marginEnd = dividerSpacing
            distanceBox.layoutParams = distanceLayoutParams
            val distance = activityEditableData.distance
            // A distance of zero or less shows a dash instead of a number and unit.
            val distanceText = if (distance.value > 0) {
                "${distance.value.formatNumber()} ${resources.getString(distance.unit.nameResId)}"
            } else {
                "-"
            }
            distanceBox.findViewById<TextView>(R.id.amount).text = distanceText
            distanceBox.findViewById<TextView>(R.id.label).text = resources.getString(R.string.distance)
            distanceBox.setBackgroundResource(R.drawable.rectangle)
            if (clickEnabled) {
                distanceBox.setOnClickListener { this@CardioDataCollectionView.listener?.onDistanceClick() }
            }
            dataLayout.addView(distanceBox)

            // Add the speed box
            val speedBox = createRectangleLayout()
            val speedLayoutParams = speedBox.layoutParams as LayoutParams
            speedLayoutParams.width = rectangleWidth
            speedBox.layoutParams = speedLayoutParams
            val speed = activityEditableData.speed
            val speedText = if (speed.value > 0) {
                "${speed.value.formatNumber()} ${resources.getString(speed.unit.nameResId)}"
            } else {
                "-"
            }
            speedBox.findViewById<TextView>(R.id.amount).text = speedText
            speedBox.findViewById<TextView>(R.id.label).text = resources.getString(R.string.speed)
            // The speed tile closes the row, so it gets rounded end corners and no trailing
            // margin.
            speedBox.setBackgroundResource(R.drawable.rectangle_rounded_end)
            if (clickEnabled) {
                speedBox.setOnClickListener { this@CardioDataCollectionView.listener?.onSpeedClick() }
            }
            dataLayout.addView(speedBox)
        }

        // The row height comes from topRowHeight rather than from the tile width, so tiles keep
        // the same height whether one or three are shown.
        addView(dataLayout, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topRowHeight))

        // The rest tile appears only for editable activities that have no localId. Its minimum
        // height is half the top row's height.
        if (!activityEditableData.flowConfig.isReadOnly && activityEditableData.activity.localId == null) {
            val restLayout = inflate(R.layout.widget_activity_edit_rest)
            restLayout.minimumHeight = topRowHeight / 2
            val restIcon = restLayout.findViewById<ImageView>(androidx.work.R.id.icon)
            restIcon.show()
            // The rest_as_unit string is formatted with restPeriodAfterExercise as its argument.
            restLayout.findViewById<TextView>(R.id.amount).text = resources.getString(R.string.rest_as_unit, activityEditableData.restPeriodAfterExercise)
            restLayout.findViewById<TextView>(R.id.amount).show()

            if (clickEnabled) {
                restLayout.setOnClickListener { this@CardioDataCollectionView.listener?.onRestClick() }
            }

            addView(restLayout)
        }
    }

    companion object {
        const val UNSET_VALUE = 0
    }
}
