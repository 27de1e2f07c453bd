/*
 * Produces the pie chart slices for body composition from the interactor's tissue metrics. When
 * the interactor's shared pieChartItems list is empty it is first filled with four grey slices,
 * and that list is returned whenever there are no tissue metrics. Otherwise the tissue metrics are
 * mapped to slices and one more tissue slice is appended.
 */
package velrato.android.virtuagym.presentation.widget.card.bodycomposition.model

import android.graphics.Color
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.chart.PieChartItem
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.CoroutineScope

class BodyCompositionInteractorGetPieChartItemsForBodyMetricsClosure2(
  val interactor: BodyCompositionInteractor
) : suspend (CoroutineScope) -> List<PieChartItem> {

  override suspend fun invoke(scope: CoroutineScope): List<PieChartItem> {
    // grey placeholder slices for when there are no measurements
    if (interactor.pieChartItems.isEmpty()) {
      val firstColor = Color.parseColor("#EEF0F1")
      val secondColor = Color.parseColor("#E9EAEB")
      val thirdColor = Color.parseColor("#DCDDDE")
      val fourthColor = Color.parseColor("#E7E8E9")
      // The four slice values sum to 100 (15 + 55 + 5 + 25). They stay in the interactor's list,
      // so later calls skip this block.
      interactor.pieChartItems.add(PieChartItem(15.0f, firstColor))
      interactor.pieChartItems.add(PieChartItem(55.0f, secondColor))
      interactor.pieChartItems.add(PieChartItem(5.0f, thirdColor))
      interactor.pieChartItems.add(PieChartItem(25.0f, fourthColor))
    }
    if (interactor.tissueMetrics.isEmpty()) {
      // This returns the interactor's own list, not a new one.
      return interactor.pieChartItems
    }

    // toMutableList gives a new list, so appending the tissue slice leaves the mapper's result
    // untouched.
    val items = interactor.pieChartItemMapper.fromBodyMetrics(interactor.tissueMetrics).toMutableList()
    val values = ArrayList<Float>()
    for (item in items) {
      values.add(item.value)
    }
    val name = interactor.resourceRetriever.getString(R.string.body_composition_tissue)
    // The tissue slice size comes from getRemainingPercentage, based on the values of the mapped
    // slices.
    val tissuePercentage = interactor.getRemainingPercentage(values)
    val color = interactor.resourceRetriever.getColor(R.color.tissue)
    items.add(PieChartItem(name, tissuePercentage, color))
    return items
  }
}
