/*
 * Configures the nutrition card's pie chart as a donut with no description, legend or touch
 * rotation, skipping all of this in the layout editor preview.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.plan.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import com.github.mikephil.charting.charts.PieChart

class NutritionPlanPieChart(context: Context, attrs: AttributeSet) : PieChart(context, attrs) {

    init {
        if (!isInEditMode) {
            // Slice values are shown as shares of their total, so percentages that add up to 98 or
            // 101 still fill the whole circle.
            setUsePercentValues(true)
            description = null
            isDrawHoleEnabled = true
            setHoleColor(Color.TRANSPARENT)
            holeRadius = 40f
            // Matching the hole radius means no translucent ring shows around the transparent
            // hole.
            transparentCircleRadius = 40f
            setDrawCenterText(true)
            isRotationEnabled = false
            legend.isEnabled = false
        }
    }
}
