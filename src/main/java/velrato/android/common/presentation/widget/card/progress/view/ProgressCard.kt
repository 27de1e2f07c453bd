/*
 * A dashboard card view that shows one body metric's latest value, its change and a line graph,
 * acting as the passive view of ProgressCardPresenter. Construction inflates the layout, injects
 * dependencies and registers the card as the presenter's view. updateContent asks the presenter to
 * reload, and the presenter then calls back setters such as setMetricName, setGraphData,
 * setTimeframe and the delta methods. setType and setTargetDestination write straight into
 * presenter state, so they need the presenter that initView injects.
 */
package velrato.android.common.presentation.widget.card.progress.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.invisible
import velrato.android.common.extensions.visible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.progress.detail.model.graph.GraphDayEntries
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrame
import velrato.android.common.presentation.progress.detail.view.graph.ProgressTrackerLineGraph
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.presentation.widget.card.progress.presenter.ProgressCardPresenter
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.common.presentation.widget.image.BrandAwareImageView

import app.ui.click.ClickHandler

import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class ProgressCard : BaseCardView, ProgressCardPresenter.View, View.OnClickListener {

    /**
     * These lateinit fields are filled by injection in initView, so any use of them before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: ProgressCardPresenter
    @Inject
    lateinit var becomeProController: BecomeProController
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var clubFeatures: ClubFeatures

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    /**
     * The progress tracker must be enabled for the club, and either a coach client is selected or
     * the user has no coaching features. For example, a coach with no selected client gets false,
     * so the card stays hidden.
     */
    override fun shouldShowCard(): Boolean {
        return (userDetails.hasSelectedCoachClient || !userDetails.hasCoachingFeatures()) && clubFeatures.isProgressTrackerEnabled()
    }

    override fun initViews() {
        CommonInjector.getViewComponent(this).injectProgressCard(this)
    }

    override fun clearView() {
        becomeProController.showClubUserBecomeProDialog(BecomeProController.BecomeProMessageType.ADD_METRIC, object : BecomeProController.Listener {
            override fun onProRequired(messageType: BecomeProController.BecomeProMessageType) {
                presenter.proNavigator.openPro(null)
            }
        })
    }

    override fun updateContent() {
        presenter.reloadData()
    }

    override fun hideEmptyMessage() {
        findViewById<ImageView>(R.id.pro_label).gone()
    }

    override fun showNeutralDelta() {
        findViewById<ImageView>(R.id.delta_icon).gone()
    }

    override fun setMetricName(metricName: String) {
        findViewById<TextView>(R.id.metric_type).text = metricName
    }

    override fun hideDelta() {
        findViewById<TextView>(R.id.delta_value).invisible()
    }

    override fun showTargetLine() {
        bottomActionCard?.let {
            it.gone()
        }
    }

    override fun hideTargetLine() {
        showBottomActionCard()
        bottomActionCard?.let {
            it.setText(R.string.card_progress_log_value)

            it.findViewById<BrandAwareImageView>(R.id.chevron).visible()

            it.setCardClickListener {
                presenter.onLogValueClicked()
            }
        }
    }

    fun initView() {
        // Inflated with no parent; setContentView from the base card then places it inside the
        // card.
        val inflatedChildLayout = View.inflate(context, R.layout.widget_progress_card, null)
        setContentView(inflatedChildLayout)
        val constraintLayout = findViewById<ConstraintLayout>(R.id.card_layout)
        constraintLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // Injection must come before presenter.view is assigned below, because the presenter is
        // lateinit until this call fills it.
        CommonInjector.getViewComponent(this).injectProgressCard(this)

        // The chart is display-only here, so it does not react to touch gestures.
        findViewById<ProgressTrackerLineGraph>(R.id.chart).setTouchEnabled(false)
        // A tap on the card goes to onClick, which opens the presenter's selected metric type.
        setOnClickListener(this)

        // The presenter needs this reference before reloadData can call any of the View setters.
        presenter.view = this
    }

    override fun setGraphData(graphEntries: GraphDayEntries, timeFrame: TimeFrame) {
        findViewById<ProgressTrackerLineGraph>(R.id.chart).showEntries(graphEntries, timeFrame)
    }

    fun showBodyMetricDialog() {
        presenter.onLogValueClicked()
    }

    /**
     * A single color tints the metric name, the delta text and the chart's line, fill and points.
     * SRC_ATOP recolors the delta icon but keeps its alpha shape.
     */
    override fun setAccentColor2(color: Int) {
        findViewById<TextView>(R.id.metric_type).setTextColor(color)
        findViewById<ImageView>(R.id.delta_icon).setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        findViewById<TextView>(R.id.delta_value).setTextColor(color)
        findViewById<ProgressTrackerLineGraph>(R.id.chart).setLineColor(color)
        findViewById<ProgressTrackerLineGraph>(R.id.chart).setFillColor(color)
        findViewById<ProgressTrackerLineGraph>(R.id.chart).setPointColor(color)
    }

    override fun showPositiveDelta() {
        findViewById<ImageView>(R.id.delta_icon).visible()
        // A Y scale of -1 mirrors the icon vertically. A positive delta shows the flipped
        // drawable, and a negative delta shows it as drawn.
        findViewById<ImageView>(R.id.delta_icon).scaleY = -1f
    }

    override fun showNegativeDelta() {
        findViewById<ImageView>(R.id.delta_icon).visible()
        findViewById<ImageView>(R.id.delta_icon).scaleY = 1f
    }

    override fun setValueText(text: String) {
        findViewById<TextView>(R.id.current_metric_value).text = text
    }

    override fun setDeltaText(value: String) {
        findViewById<TextView>(R.id.delta_value).text = value
        // The delta text becomes visible here, undoing an earlier hideDelta.
        findViewById<TextView>(R.id.delta_value).visible()
    }

    override fun setTimeframe(frame: TimeFrame) {
        val startDate = frame.startTimestamp
        val dateFormat: DateFormatter.DateFormat

        // If the start falls in the current year the _1_JAN format is used, otherwise _1_JAN_70.
        // The end label is always the "today" string.
        if (startDate.isThisYear) {
            dateFormat = DateFormatter.DateFormat._1_JAN
        } else {
            dateFormat = DateFormatter.DateFormat._1_JAN_70
        }

        val dateText = DateFormatter().formatLocalDate(dateFormat, startDate)
        findViewById<TextView>(R.id.time_frame_start).text = dateText
        findViewById<TextView>(R.id.time_frame_end).text = resources.getString(R.string.today)
        findViewById<TextView>(R.id.time_frame_start).visible()
        findViewById<TextView>(R.id.time_frame_end).visible()
    }

    override fun showNoGraphData() {
        // INVISIBLE rather than GONE keeps both labels' space in the layout.
        findViewById<TextView>(R.id.time_frame_start).invisible()
        findViewById<TextView>(R.id.time_frame_end).invisible()
    }

    override fun onClick(view: View?) {
        // The selected type is read at click time, so a later setType changes where the click
        // leads.
        presenter.progressNavigator.navigateTo(presenter.selectType)
    }

    override fun showOverviewLink() {
        setTitle(resources.getString(R.string.progress))
        // ClickHandler is built around this card as its listener.
        setTopAction(resources.getString(R.string.show_all), ClickHandler(this))
    }

    fun setTargetDestination(destination: Destination) {
        // The destination is stored on the presenter, which keeps it from then on.
        presenter.destination = destination
    }

    fun setType(type: String) {
        presenter.selectType = type
        // Clearing this flag marks the type as chosen explicitly rather than by default.
        presenter.useDefaultSelectType = false
    }

    override fun showEmptyMessage() {
        findViewById<ImageView>(R.id.pro_label).visible()
    }

    enum class Destination {
        PROGRESS_OVERVIEW,
        PROGRESS_DETAIL
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
