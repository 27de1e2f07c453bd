/*
 * Builds the body composition list rows for fat, muscle, bone mass and body water, in that fixed
 * order, followed by a tissue row. It reads the metrics, placeholder rows, mapper and resource
 * retriever from the shared interactor and keeps nothing between calls. Each of the four types
 * goes to one of two lists: a mapped row when a metric of that type exists, or a placeholder row
 * when none does. All mapped rows come first, then all placeholders, then the tissue row.
 */
package velrato.android.virtuagym.presentation.widget.card.bodycomposition.model

import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model.BodyCompositionListItem
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.CoroutineScope

class BodyCompositionInteractorGetListItemsForBodyMetricsClosure2(
  val interactor: BodyCompositionInteractor
) : suspend (CoroutineScope) -> List<BodyCompositionListItem> {

  override suspend fun invoke(scope: CoroutineScope): List<BodyCompositionListItem> {
    val listItems = ArrayList<BodyCompositionListItem>()
    // placeholder items for metrics that have no measurement, shown after the measured ones
    val missingItems = ArrayList<BodyCompositionListItem>()
    // Types are collected in the same order as bodyMetrics, so an index from indexOf here also
    // points at the matching metric; with duplicate types only the first one is used.
    val metricNames = ArrayList<String>()
    for (metric in interactor.bodyMetrics) {
      metricNames.add(metric.type)
    }

    if (!metricNames.contains("fat")) {
      val item = interactor.placeholderListItems["fat"]
      if (item != null) {
        missingItems.add(item)
      }
    } else {
      val metric = interactor.bodyMetrics[metricNames.indexOf("fat")]
      // If the mapper returns null, the measured type gets neither a row nor a placeholder.
      val item = interactor.bodyCompositionListItemMapper.fromBodyMetric(metric)
      if (item != null) {
        listItems.add(item)
      }
    }

    if (!metricNames.contains("muscle_perc")) {
      // The placeholder key is "muscle" while the metric type is "muscle_perc"; a missing
      // placeholder entry just skips the row.
      val item = interactor.placeholderListItems["muscle"]
      if (item != null) {
        missingItems.add(item)
      }
    } else {
      val metric = interactor.bodyMetrics[metricNames.indexOf("muscle_perc")]
      val item = interactor.bodyCompositionListItemMapper.fromBodyMetric(metric)
      if (item != null) {
        listItems.add(item)
      }
    }

    if (!metricNames.contains("bonemass_percent")) {
      val item = interactor.placeholderListItems["bonemass"]
      if (item != null) {
        missingItems.add(item)
      }
    } else {
      val metric = interactor.bodyMetrics[metricNames.indexOf("bonemass_percent")]
      val item = interactor.bodyCompositionListItemMapper.fromBodyMetric(metric)
      if (item != null) {
        listItems.add(item)
      }
    }

    if (!metricNames.contains("bodywater")) {
      val item = interactor.placeholderListItems["bodywater"]
      if (item != null) {
        missingItems.add(item)
      }
    } else {
      val metric = interactor.bodyMetrics[metricNames.indexOf("bodywater")]
      val item = interactor.bodyCompositionListItemMapper.fromBodyMetric(metric)
      if (item != null) {
        listItems.add(item)
      }
    }

    // Example: with only "bodywater" measured, the order is body water, then the fat, muscle and
    // bone mass placeholders.
    listItems.addAll(missingItems)

    val tissueColor = interactor.resourceRetriever.getColor(R.color.tissue)
    // createTissueListItem gets every metric, not just the four above; a null result leaves out
    // the tissue row.
    val tissueItem = interactor.createTissueListItem(interactor.bodyMetrics, tissueColor)
    if (tissueItem != null) {
      // Body water does not count here, so a list with only a "bodywater" metric still gets the
      // "-" tissue row, which keeps the description of the computed item.
      if (!metricNames.contains("fat") && !metricNames.contains("muscle_perc") && !metricNames.contains("bonemass_percent")) {
        // without any tissue measurement the tissue value is shown as empty
        listItems.add(BodyCompositionListItem("tissue", tissueItem.description, "-", tissueColor, false))
      } else {
        listItems.add(tissueItem)
      }
    }
    return listItems
  }
}
