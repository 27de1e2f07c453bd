/*
 * Builds a PieDataSet from PieChartItem values and colors, with one entry and one color per item
 * in list order, and hides the value labels.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.chart

import android.graphics.Color
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

class PieChartDataSet {

    companion object {
        fun create(items: List<PieChartItem>, sliceSpace: Float?): PieDataSet {
            val entries: MutableList<PieEntry> = items.map { PieEntry(it.value) }.toMutableList()
            val colors = mutableListOf<Int>()
            items.forEach {
                colors.add(it.color)
            }

            val dataSet = PieDataSet(entries, "")
            dataSet.sliceSpace = sliceSpace ?: 0f
            // With a selection shift of 0, a selected slice stays in place.
            dataSet.selectionShift = 0f
            dataSet.setValueTextColor(Color.TRANSPARENT)
            // Colors pair with entries by index: items (30f, red) and (70f, blue) give entries
            // [30, 70] and colors [red, blue].
            dataSet.colors = colors
            return dataSet
        }
    }
}
