/*
 * Loads today's food plan for the current user and pushes it into a passive view as macro
 * percentages, pie chart slices, daily kcal, goal weight and a relative goal date. When no plan
 * comes back, the view gets one of two promotions instead, chosen by whether the user has coaching
 * features. The repository, user details and resource lookup are injected, while the view is a
 * plain lateinit property that the card assigns itself.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.plan.presenter

import android.text.format.DateUtils

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Weight
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.foodplan.FoodPlanRepository
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.navigation.FoodAppNavigator
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.chart.PieChartItem
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

import kotlin.math.roundToLong

import kotlinx.coroutines.launch

class NutritionPlanCardPresenter @Inject constructor() : Presenter() {

    /**
     * Implemented by the card; in the shown code it is called only from the coroutine in
     * loadCurrentPlan.
     */
    interface NutritionPlanView {

        fun hidePromotion()

        fun disableCardClick()

        fun showPromotion()

        fun showCoachPromotion()

        fun setCarbPercentage(percent: Long)

        fun setDailyIntake(calories: Int)

        fun setFatPercentage(percent: Long)

        fun setGoalDate(date: String)

        fun setGoalWeight(goalWeight: Weight)

        fun setPieChartValues(chartData: List<PieChartItem>)

        fun setProteinPercentage(percent: Long)
    }

    @Inject
    lateinit var foodPlanRepository: FoodPlanRepository

    @Inject
    lateinit var foodAppNavigator: FoodAppNavigator

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    /**
     * Reading this before the card assigns it throws UninitializedPropertyAccessException inside
     * the coroutine.
     */
    lateinit var view: NutritionPlanView

    /**
     * Runs in the presenter scope, so the view must be assigned before this is called; the card sets it
     * in onContentShown.
     */
    fun loadCurrentPlan() {
        scope.launch {
            val currentDate = Timestamp.Factory.now()
            // A null result sends control to the promotion branch, and no numbers reach the view.
            val foodPlan = foodPlanRepository.getPlanForDay(currentDate, userDetails.userId)

            if (foodPlan == null) {
                if (userDetails.hasCoachingFeatures()) {
                    view.showCoachPromotion()
                } else {
                    view.showPromotion()
                }
            } else {
                view.hidePromotion()

                // kcal per gram: protein 4, carbs 4, fat 9
                val proteinPercentageFraction = (foodPlan.protein * 4).toDouble() / foodPlan.dailyKcalGoal
                val proteinPercentageValue = (proteinPercentageFraction * 100).roundToLong()
                val carbPercentageValue = ((foodPlan.carbs * 4).toDouble() / foodPlan.dailyKcalGoal * 100).roundToLong()
                var fatPercentageValue = ((foodPlan.fats * 9).toDouble() / foodPlan.dailyKcalGoal * 100).roundToLong()

                // Make up for rounding so the percentages reach 100
                if (proteinPercentageValue + carbPercentageValue + fatPercentageValue < 100) {
                    fatPercentageValue++
                }

                view.setProteinPercentage(proteinPercentageValue)
                view.setCarbPercentage(carbPercentageValue)
                view.setFatPercentage(fatPercentageValue)

                val carbColor = resourceRetriever.getColor(R.color.food_plan_carb)
                val proteinColor = resourceRetriever.getColor(R.color.food_plan_protein)
                val fatColor = resourceRetriever.getColor(R.color.food_plan_fat)
                // The order carb, protein, fat must match the value list below, because mapIndexed
                // pairs each value with colors[index]; reordering only one of them miscolours the
                // slices.
                val colors = intArrayOf(carbColor, proteinColor, fatColor)
                // Slices carry whole percentages rather than grams, and the chart turns them into
                // shares of their own total.
                val chartData = listOf(carbPercentageValue, proteinPercentageValue, fatPercentageValue).mapIndexed { index, value ->
                    PieChartItem(value.toFloat(), colors[index])
                }
                view.setPieChartValues(chartData)

                view.setDailyIntake(foodPlan.dailyKcalGoal)
                view.setGoalWeight(foodPlan.prefWeight)

                // With DAY_IN_MILLIS as the resolution, near end dates read as days from now, for
                // example "in 3 days". End dates a week or more away are printed as an absolute
                // date, abbreviated and with the year because of the flags.
                val showRelativeDate = DateUtils.getRelativeTimeSpanString(foodPlan.endDate.timeInMillis, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL or DateUtils.FORMAT_SHOW_YEAR)
                view.setGoalDate(showRelativeDate.toString())
            }
        }
    }
}
