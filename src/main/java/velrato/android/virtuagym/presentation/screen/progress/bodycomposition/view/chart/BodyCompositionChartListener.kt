/*
 * Callback contract for chart selection: a highlighted slice with its marker position, or a
 * cleared selection.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.chart

import com.github.mikephil.charting.highlight.Highlight

interface BodyCompositionChartListener {

    fun onItemSelected(h: Highlight, markerPosition: FloatArray)

    fun onNothingSelected()
}
