/*
 * Builds one column of the nutrition history card for a single day. It inflates the item layout
 * and injects its converter, then claims an equal share of the container's width. Four bars are
 * sized from the day's percentages, and the column is labelled with the day number and the short
 * month name. The work runs in the constructor, so the date and percentages are read once.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.history.view

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import app.view.animation.ViewAnimationListener
import velrato.android.common.data.Language
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel
import velrato.android.virtuagym.pro.sportgooi.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.roundToInt

class NutritionHistoryItemView(context: Context, nutritionHistory: NutritionHistoryItemJsonModel, shouldAnimate: Boolean) : LinearLayout(context) {

    @Inject
    lateinit var dimensionConverter: DimensionConverter

    var nutritionHistory: NutritionHistoryItemJsonModel

    var shouldAnimate: Boolean = false

    init {
        this.nutritionHistory = nutritionHistory
        this.shouldAnimate = shouldAnimate

        LayoutInflater.from(context).inflate(R.layout.widget_nutrition_history_card_item, this, true)

        // animateProgressBar uses dimensionConverter, so injection must happen before the four
        // bars are sized.
        Injector.getViewComponent(this).injectNutritionHistoryItemView(this)

        // A width of 0 with weight 1 lets the container split its width evenly among the items.
        layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)

        animateProgressBar(findViewById(R.id.kcal_progress), nutritionHistory.caloriesPerc)
        animateProgressBar(findViewById(R.id.carb_progress), nutritionHistory.carbsPerc)
        animateProgressBar(findViewById(R.id.protein_progress), nutritionHistory.proteinsPerc)
        animateProgressBar(findViewById(R.id.fats_progress), nutritionHistory.fatsPerc)

        val calendar = Calendar.getInstance()
        // A date that does not match yyyy-MM-dd makes parse throw a ParseException. A valid date
        // is read as midnight in the device's time zone.
        calendar.time = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(nutritionHistory.date)
        val timestamp = Timestamp.Factory.fromMillis(calendar.timeInMillis)

        val dayNumber = timestamp.dayOfMonth.toString()
        // The month uses the app's language locale, so day 5 of the third month shows as "5 Mar"
        // in English.
        val monthName = SimpleDateFormat("MMM", Language.getLocale()).format(timestamp.getCalendar(timestamp).time)
        val date = String.format("%s %s", dayNumber, monthName)
        findViewById<TextView>(R.id.date).text = date
    }

    fun animateProgressBar(progressView: View, percentage: Int) {
        val maxHeight = dimensionConverter.dpToPx(MAX_HEIGHT).toInt()
        val minHeight = dimensionConverter.dpToPx(MIN_HEIGHT).toInt()

        // A value of 150 percent maps to full height; for example, 75 with a maxHeight of 168px
        // gives 0.5 × 168 = 84px.
        val percent = percentage / 150.0f
        // The minimum keeps a 3dp sliver visible even when the percentage is 0.
        val newHeight = max((percent * maxHeight).roundToInt(), minHeight)

        // The animation starts from the bar's measured height, which is 0 for a view that has not
        // been laid out, so new bars grow from nothing.
        val anim = ValueAnimator.ofInt(progressView.measuredHeight, newHeight)
        // A duration of 0 sets the final height straight away.
        anim.duration = (if (shouldAnimate) 300 else 0).toLong()
        anim.addUpdateListener(ViewAnimationListener(progressView, 1))
        anim.interpolator = DecelerateInterpolator()
        anim.start()
    }

    companion object {
        /**
         * Both limits are in dp and are converted to pixels on each call.
         */
        private const val MAX_HEIGHT = 84f
        private const val MIN_HEIGHT = 3f
    }
}
