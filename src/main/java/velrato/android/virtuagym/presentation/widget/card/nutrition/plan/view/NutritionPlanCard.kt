/*
 * A dashboard card that shows the user's nutrition plan. It decides its own visibility from club
 * and coaching flags and injects its dependencies. It then inflates its layout, registers itself
 * as the presenter's view and fills text fields and the pie chart as the presenter calls back.
 * updateContent relies on onContentShown having run first, since the presenter writes to the view
 * that is set there. Card clicks open the food app only for users without coaching features, and
 * coached users get a card that is not clickable.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.plan.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.github.mikephil.charting.data.PieData

import velrato.android.common.data.unit.Weight
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.capitalized
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.roundToDecimalsDefault
import velrato.android.common.extensions.show
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.chart.PieChartDataSet
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.chart.PieChartItem
import velrato.android.virtuagym.presentation.widget.card.nutrition.plan.presenter.NutritionPlanCardPresenter
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class NutritionPlanCard(context: Context, attrs: AttributeSet): BaseCardView(context, attrs), NutritionPlanCardPresenter.NutritionPlanView {

    @Inject
    lateinit var presenter: NutritionPlanCardPresenter

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var navigator: Navigator

    /**
     * Example: a coach with no client selected fails both inner conditions and does not see the
     * card, while a user without coaching features sees it whenever nutrition is enabled for the
     * club.
     */
    override fun shouldShowCard(): Boolean =
        clubFeatures.isNutritionEnabled() && (
            userDetails.hasSelectedCoachClient ||
            !userDetails.hasCoachingFeatures()
        )

    override fun initViews() {
        // Fills every @Inject field, so it must run before shouldShowCard or any other member
        // reads presenter, userDetails, clubFeatures or navigator.
        Injector.getViewComponent(this).injectNutritionPlanCard(this)
    }

    override fun updateContent() {
        presenter.loadCurrentPlan()
    }

    override fun onContentShown() {
        val view = View.inflate(context, R.layout.widget_nutrition_plan_card, null)
        setContentView(view)

        setTitle(resources.getString(R.string.nutrition_plan_card_title))

        // The coaching check runs on every click, so coached users never switch apps even if the
        // card stays clickable.
        setCardClickListener {
            if (!presenter.userDetails.hasCoachingFeatures()) {
                presenter.foodAppNavigator.switchToFoodApp()
            }
        }

        findViewById<TextView>(R.id.daily_advice_label).text = resources.getString(R.string.kcal).capitalized()

        // Must happen before updateContent calls loadCurrentPlan, which writes to this view from
        // its coroutine.
        presenter.view = this

        // Clears clickable on the layout's R.id.card view, in addition to the guard inside the
        // click listener.
        if (presenter.userDetails.hasCoachingFeatures()) {
            disableCardClick()
        }
    }

    override fun hidePromotion() {
        val promotionContainer = findViewById<FrameLayout>(R.id.promotion_container)
        promotionContainer.gone()
    }

    override fun disableCardClick() {
        findViewById<CardView>(R.id.card).isClickable = false
    }

    override fun showPromotion() {
        val promotionContainer = findViewById<FrameLayout>(R.id.promotion_container)
        promotionContainer.show()

        val stars = findViewById<FrameLayout>(R.id.promotion_container).findViewById<ImageView>(R.id.stars)
        // Tints the star image in the layout's own promotion container green.
        stars.setColorFilter(ContextCompat.getColor(context, R.color.green))
    }

    override fun showCoachPromotion() {
        // Uses the three-argument showPromotion with the coach description, unlike
        // showPromotion(), which only reveals promotion_container from the inflated layout.
        showPromotion(R.drawable.ic_nutrition_promotion, R.string.nutrition_plan_card_promotion_description_coach, null)
    }

    override fun setCarbPercentage(carbPerc: Long) {
        // Values arrive already rounded to whole numbers, so 28 is shown as "28%".
        findViewById<TextView>(R.id.carb_value).text = carbPerc.toString() + "%"
    }

    override fun setDailyIntake(dailyNeed: Int) {
        findViewById<TextView>(R.id.daily_advice_value).text = dailyNeed.toString()
    }

    override fun setFatPercentage(fatPerc: Long) {
        findViewById<TextView>(R.id.fats_value).text = fatPerc.toString() + "%"
    }

    override fun setGoalDate(goalEndDate: String) {
        findViewById<TextView>(R.id.subtitle).text = goalEndDate
    }

    override fun setGoalWeight(prefWeight: Weight) {
        val weightValue = prefWeight.value.roundToDecimalsDefault()
        // The title joins the localized "goal" label, the rounded value and the name string of the
        // weight's unit, in the form "<goal>: <value> <unit>".
        findViewById<TextView>(R.id.title).text = "${resources.getString(R.string.goal)}: $weightValue ${resources.getString(prefWeight.unit.nameResId)}"
    }
    
    override fun setPieChartValues(chartData: List<PieChartItem>) {
        val pieChart = findViewById<NutritionPlanPieChart>(R.id.chart)
        val recentDataSet = PieChartDataSet.create(chartData, 4f)
        // Replacing data does not redraw on its own, so the invalidate call that follows is needed
        // to show the new slices.
        pieChart.data = PieData(recentDataSet)
        pieChart.invalidate() // refresh

        findViewById<NutritionPlanPieChart>(R.id.chart).invalidate()
    }

    override fun setProteinPercentage(proteinPerc: Long) {
        findViewById<TextView>(R.id.protein_value).text = proteinPerc.toString() + "%"
    }
}
