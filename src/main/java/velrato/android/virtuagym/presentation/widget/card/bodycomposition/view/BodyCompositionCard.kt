/*
 * Android card widget that summarises body composition as up to three coloured value circles, a
 * pie chart, and a water circle that shows a weight text and fills to a body water level.
 * initViews injects the card's dependencies. onContentShown builds the layout, sets the click
 * target and hands the card to BodyCompositionCardPresenter as its view. updateContent asks that
 * presenter to load, and the presenter then fills the card through the BodyCompositionCardView
 * overrides. The presenter's compositeSubscription is shared, and onPause clears it.
 */
package velrato.android.virtuagym.presentation.widget.card.bodycomposition.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.capitalize
import velrato.android.common.extensions.hide
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.presentation.widget.circle.CircleView
import velrato.android.common.presentation.widget.percentagecircle.PercentageCircle
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model.BodyCompositionListItem
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.chart.BodyCompositionChart
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.chart.PieChartItem
import velrato.android.virtuagym.presentation.screen.progress.overview.view.ProgressOverviewActivity
import velrato.android.virtuagym.presentation.widget.card.bodycomposition.presenter.BodyCompositionCardPresenter
import javax.inject.Inject
import kotlin.math.roundToInt

class BodyCompositionCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), BodyCompositionCardPresenter.BodyCompositionCardView {

    /**
     * Filled by the injection in initViews, like the two fields below; because they are lateinit,
     * reading any of them before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: BodyCompositionCardPresenter
    @Inject
    lateinit var clubFeatures: ClubFeatures
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * True only when progress tracking is on and the user either has a selected coach client or no
     * coaching features; e.g. tracker on, coaching features present and no client selected gives
     * false.
     */
    override fun shouldShowCard(): Boolean {
        return clubFeatures.isProgressTrackerEnabled() && (userDetails.hasSelectedCoachClient || !userDetails.hasCoachingFeatures())
    }

    override fun showEmptyState() {
        hide()
    }

    /**
     * "tissue" entries are left out (from a copy of the list) before the circles are filled.
     */
    override fun showListItems(listItems: List<BodyCompositionListItem>) {
        val listData = listItems.toMutableList()
        // Remove tissue data
        val iterator = listData.listIterator()
        // Removing through the iterator allows deletion while walking the list; calling
        // listData.remove inside a for loop over it would throw ConcurrentModificationException.
        while (iterator.hasNext()) {
            if (iterator.next().bodyMetricType == "tissue") {
                iterator.remove()
            }
        }

        // Update circles
        var i = 0
        // Items map by position to three circle slots, and i counts every item, so a fourth or
        // later one is skipped; e.g. [fat, tissue, muscle_perc, bodywater, bonemass_percent] gives
        // fat in slot 1, muscle in slot 2, water in slot 3, and bone mass is not shown. With fewer
        // than three items the unused slots are left as they were.
        for (bodyCompositionValue in listData) {
            if (i < 3) {
                // An unknown metric type gets an empty label, but its value and colour are still
                // written to the slot.
                val bodyMetric: String = when (bodyCompositionValue.bodyMetricType) {
                    "muscle_perc" -> resources.getString(R.string.body_composition_card_muscle)
                    "bonemass_percent" -> resources.getString(R.string.body_composition_card_bone)
                    "fat" -> resources.getString(R.string.body_composition_card_fat)
                    "bodywater" -> resources.getString(R.string.water).capitalize()
                    else -> ""
                }

                val circleColor: Int = bodyCompositionValue.color
                val value: String = bodyCompositionValue.valueText

                if (i == 0) {
                    val circle: CircleView = findViewById(R.id.circle_1)
                    circle.setFillColor(circleColor)
                    val valueTextView: TextView = findViewById(R.id.percentage_1)
                    val bodyMetricTextView: TextView = findViewById(R.id.bodymetric_1)
                    valueTextView.text = value
                    bodyMetricTextView.text = bodyMetric
                } else if (i == 1) {
                    val circle: CircleView = findViewById(R.id.circle_2)
                    circle.setFillColor(circleColor)
                    val valueTextView: TextView = findViewById(R.id.percentage_2)
                    val bodyMetricTextView: TextView = findViewById(R.id.bodymetric_2)
                    valueTextView.text = value
                    bodyMetricTextView.text = bodyMetric
                } else if (i == 2) {
                    val circle: CircleView = findViewById(R.id.circle_3)
                    circle.setFillColor(circleColor)
                    val valueTextView: TextView = findViewById(R.id.percentage_3)
                    val bodyMetricTextView: TextView = findViewById(R.id.bodymetric_3)
                    valueTextView.text = value
                    bodyMetricTextView.text = bodyMetric
                }
            }
            i++
        }
    }

    override fun showPieChart(chartData: List<PieChartItem>) {
        val chart = findViewById(R.id.chart) as BodyCompositionChart
        chart.setItems(chartData, false)
    }

    override fun refresh() {
        val percentageCircle = findViewById<PercentageCircle>(R.id.water)
        // Only the caption inside the water circle is hidden; all other views keep what the last
        // load wrote.
        percentageCircle.findViewById<TextView>(R.id.caption).visibility = View.GONE
    }

    /**
     * The host screen is left: the card's loads and reloads stop (its host's onPause calls this).
     */
    fun onPause() {
        // clear() unsubscribes the current subscriptions but leaves the CompositeSubscription
        // open, so later loads can add to it again, which unsubscribe() would not allow.
        presenter.compositeSubscription.clear()
    }

    override fun initViews() {
        // Must run before anything reads presenter, clubFeatures or userDetails, including
        // shouldShowCard.
        Injector.getViewComponent(this).injectBodyCompositionCard(this)
    }

    override fun updateContent() {
        // Loads the data once now, then subscribes so the card loads again each time a sync
        // finishes.
        presenter.updateData()
        presenter.subscribeToSyncFinished()
    }

    override fun onContentShown() {
        setTitle(resources.getString(R.string.body_composition_tab))
        // Inflated without a parent and placed in the card by setContentView, so the findViewById
        // lookups in the other methods search this layout.
        val content: View = View.inflate(context, R.layout.widget_body_composition_card, null)
        setContentView(content)

        // Opens the progress overview with the body composition tab selected
        setCardClickListener {
            // The navigator's activity is the Intent's context, and the navigator starts the
            // overview with a push-in-from-right transition.
            val navigator: Navigator = presenter.navigator
            val intent = Intent(navigator.activity, ProgressOverviewActivity::class.java)
            intent.putExtra("extra_show_body_composition_on_start", true)
            navigator.startTransitionActivity(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
        }

        // Done after the layout is set, so the views that the presenter's callbacks look up
        // already exist.
        presenter.view = this
    }

    override fun setWeightText(weightText: String) {
        val percentageCircle: PercentageCircle = findViewById(R.id.water)
        // The same water circle carries both this weight text and the fluid fill set below.
        percentageCircle.setText(weightText)
    }

    override fun setBodyWaterPercentage(bodyWaterPercentage: Float) {
        val percentageCircle: PercentageCircle = findViewById(R.id.water)
        percentageCircle.setShowFluid(true)

        // The value runs from 0 to 1 over 600 ms only to redraw the circle on each frame; the
        // animated value itself is never read.
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.duration = 600
        valueAnimator.addUpdateListener { findViewById<PercentageCircle>(R.id.water).invalidate() }
        valueAnimator.start()

        val circle: PercentageCircle = findViewById(R.id.water)
        // The level is rounded to a whole number first, e.g. 55.6 becomes 56.0.
        circle.setFluidLevel(bodyWaterPercentage.roundToInt().toFloat())
    }
}
