/*
 * Abstract pie chart base that fixes the shared look at construction: percentage values, an 80
 * percent hole, center text, and no description, legend or touch rotation. Subclasses supply the
 * data set.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.chart

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieDataSet

@Suppress("DEPRECATION")
abstract class BodyCompositionPieChart(context: Context, attrs: AttributeSet) : PieChart(context, attrs) {

    abstract fun getDataSet(): PieDataSet

    init {
        // Skipped in the layout editor preview.
        if (!isInEditMode) {
            setUsePercentValues(true)
            description = null
            isDrawHoleEnabled = true
            // A color int of 0 is fully transparent.
            setHoleColor(DEFAULT_VALUE)
            holeRadius = 80f
            transparentCircleRadius = 80f
            setDrawCenterText(true)
            // 270 degrees puts the start of the first slice at the top.
            rotationAngle = 270f
            isRotationEnabled = false
            legend.isEnabled = false
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
