/*
 * Widget that draws a four-bar history chart for one activity and links to the full history
 * screen. showHistory picks a metric from the activity definition and computes it for each past
 * activity and for the current editable data through presenter.historyInteractor. It pads the
 * history to three values, appends the current value, and then drives showFilterTitle,
 * showCurrentValue and showBars through presenter.view. It also stores the editable data on the
 * presenter, where the see-history click reads it later. The layout must be inflated and the
 * fields injected in init before any of this runs.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.view

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.data.unit.Weight
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.extensions.dpToPx
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.withoutUnderline
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.logging.Logger
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.detail.model.ActivityHistoryFilterType
import velrato.android.ui.activity.presentation.screen.activity.detail.presenter.ActivityDetailHistoryPresenter
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryActivity
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.widget_activity_detail_history.view.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ActivityDetailHistoryView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), ActivityDetailHistoryPresenter.View {

    @Inject lateinit var presenter: ActivityDetailHistoryPresenter
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var durationFormatter: DurationFormatter
    @Inject lateinit var primaryColor: PrimaryColor

    /**
     * Order matters here: the layout is inflated first so the synthetic view references exist, and
     * injection comes before presenter is touched.
     */
    init {
        View.inflate(context, R.layout.widget_activity_detail_history, this)
        InjectorActivityUI.getViewComponent(this).injectActivityDetailHistoryView(this)

        see_history.withoutUnderline()
        see_history.onClick {
            // The data is read at click time, so a click before showHistory has stored
            // editableData does nothing.
            presenter.editableData?.let {
                val localId: Long? = it.activity.localId
                val activityDefinitionRemoteId = it.definition.remoteId
                val navigator = presenter.navigator
                val intent = Intent(navigator.activity, ActivityHistoryActivity::class.java)
                intent.putExtra("extra_activity_definition_remote_id", activityDefinitionRemoteId)
                intent.putExtra("extra_activity_local_id", localId)
                val transition = ActivityTransition.PUSH_IN_FROM_RIGHT
                navigator.activity.startActivity(intent)
                // The transition override is applied right after startActivity, so it takes effect
                // for this navigation.
                navigator.activity.overridePendingTransition(transition.enterAnim, transition.exitAnim)
            }
        }

        // Registering this view on the presenter lets showHistory route its display calls through
        // presenter.view.
        presenter.view = this
    }

    /**
     * The param is true when the local id is null or non-zero, which selects the general text; a
     * local id of exactly 0 selects the pre-filled text.
     */
    private fun setHistoryExplanation(isPlannendActivity: Boolean) {
        val constantText = if (isPlannendActivity) R.string.history_explanation_general else R.string.history_explanation_pre_filled
        history_explanation.text = resources.getString(constantText)
    }

    fun showHistory(editableData: ActivityEditableData, history: List<Activity>) {
        val activityLocalId = editableData.activity.localId
        setHistoryExplanation(activityLocalId == null || activityLocalId != 0L)
        presenter.editableData = editableData
        val filterableHistory = ArrayList<Float>(history.size)

        // Get history relative to current activity data
        val activityHistoryFilter = when {
            editableData.definition.isDurationBased -> ActivityHistoryFilterType.DURATION
            editableData.definition.hasWeights -> ActivityHistoryFilterType.MAX_WEIGHT
            editableData.isTimeBased() -> ActivityHistoryFilterType.MAX_SECONDS
            else -> ActivityHistoryFilterType.MAX_REPS
        }

        history.forEach { activity ->
            val isSeconds = activity.setType == SetType.SECONDS
            val value = when (activityHistoryFilter) {
                ActivityHistoryFilterType.DURATION -> presenter.historyInteractor.getDuration(activity)
                ActivityHistoryFilterType.MAX_WEIGHT -> presenter.historyInteractor.getMaxWeight(activity.sets)
                ActivityHistoryFilterType.MAX_REPS -> presenter.historyInteractor.getMaxReps(activity.sets, isSeconds)
                ActivityHistoryFilterType.MAX_SECONDS -> presenter.historyInteractor.getMaxSeconds(activity.sets, isSeconds)
            }
            filterableHistory.add(value)
        }

        // Add zero values if the history size is smaller than 3 (for aesthetic purposes)
        if (3 - filterableHistory.size > 0) {
            repeat(3 - filterableHistory.size) { filterableHistory.add(0, 0f) }
        }

        // Add current activity value to bar chart
        val currentValue: Float = when (activityHistoryFilter) {
            ActivityHistoryFilterType.DURATION -> presenter.historyInteractor.getDuration(editableData)
            ActivityHistoryFilterType.MAX_WEIGHT -> presenter.historyInteractor.getMaxWeight(editableData.sets)
            ActivityHistoryFilterType.MAX_REPS -> presenter.historyInteractor.getMaxReps(editableData.sets, editableData.isTimeBased())
            ActivityHistoryFilterType.MAX_SECONDS -> presenter.historyInteractor.getMaxSeconds(editableData.sets, editableData.isTimeBased())
        }
        // The current value always goes last, which is the bar showBars colors with the primary
        // color.
        filterableHistory.add(currentValue)

        // The calls go through presenter.view rather than this, which is the same object once init
        // has registered it.
        presenter.apply {
            view?.showFilterTitle(activityHistoryFilter.nameId)
            view?.showCurrentValue(activityHistoryFilter, currentValue)
            view?.showBars(filterableHistory)
        }
    }

    /**
     * Formats the value by metric type. Duration treats it as seconds in the very short format.
     * Weight shows "-" when the value is not positive, followed by the unit name. Reps and seconds
     * truncate to an integer, so 12.7 reps shows as "12 x".
     */
    override fun showCurrentValue(activityHistoryFilter: ActivityHistoryFilterType, currentValue: Float) {
        // Show current value number value based on the filtering type
        val valueString = when(activityHistoryFilter) {
            ActivityHistoryFilterType.DURATION -> durationFormatter.format(Duration(currentValue.toLong(), TimeUnit.SECONDS), DurationFormatter.DurationFormat.VERY_SHORT)
            ActivityHistoryFilterType.MAX_WEIGHT -> {
                val weight = Weight(currentValue, userDetails.weightUnit)
                val weightValue = if (weight.value > 0) weight.format() else "-"
                "$weightValue ${resources.getString(weight.unit.nameResId)}"
            }
            ActivityHistoryFilterType.MAX_REPS -> "${currentValue.toInt()} x"
            ActivityHistoryFilterType.MAX_SECONDS -> "${currentValue.toInt()} ${resources.getString(R.string.duration_seconds_veryshort)}"
        }
        current_value_title.text = valueString
    }

    override fun showFilterTitle(@StringRes filterTypeId: Int) {
        current_filter_title.text = context.getText(filterTypeId)
    }

    /**
     * Expects exactly four values with the current one last, matching the four bar views. Any
     * other size logs a message and leaves the bars unchanged.
     */
    override fun showBars(bars: List<Float>) {
        val barChartViews = listOf<View>(bar_chart_1, bar_chart_2, bar_chart_3, bar_chart_4)
        val currentValueIncomingBar = barChartViews.last()

        if (bars.size != barChartViews.size) {
            Logger.logMessage("Activity history size always needs to have the same size as the chart bars")
            return
        }

        val max = bars.maxOfOrNull { it } ?: 0f
        bars.forEachIndexed { index, value ->
            // A zero value takes the full height so its outline is visible
            val barHeight = if (value == 0f) 1f else value / max
            val barChartView = barChartViews[index]
            // Compared by identity with the last view, so only the last index counts as this bar.
            val isIncomingCurrentValueBar = barChartView == currentValueIncomingBar

            // The percent height only applies once the modified params are set back on the view.
            val layoutParams = barChartView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintPercentHeight = barHeight
            barChartView.layoutParams = layoutParams

            // The last bar gets the primary color, the others grey
            val barColor = if (isIncomingCurrentValueBar) primaryColor.colorValue else ContextCompat.getColor(context, R.color.secondary_grey)

            // If activity entry is missing and we occupy the height with "0" we style it with an outlined shape
            val missingHistory = value == 0f
            val shape = GradientDrawable().apply {
                setShape(GradientDrawable.RECTANGLE)
                // The eight radii are x/y pairs for the top-left, top-right, bottom-right and
                // bottom-left corners, so only the top corners are rounded.
                cornerRadii = floatArrayOf (100f, 100f, 100f, 100f, 0f, 0f, 0f, 0f)
                // A missing value gets a 1 dp outline in the bar color instead of a fill, so the
                // full-height placeholder reads as empty.
                if (missingHistory) setStroke(1.dpToPx(context), barColor) else setColor(barColor)
            }

            ViewCompat.setBackground(barChartView, shape)
        }
    }

    companion object
}
