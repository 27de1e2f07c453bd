/*
 * ProgressCardModelFetchDataClosure2 is a suspend function object that loads a progress card's
 * data for one metric type. It resolves the definition, derives the time frame from it, and reads
 * that user's metrics on the IO dispatcher. It then maps the metrics to graph entries and computes
 * the first-to-last change.
 */
package velrato.android.common.presentation.widget.card.progress.model

import velrato.android.common.domain.db.bodymetric.BodyMetricRepositoryGetByTypeWithinTimeFrameClosure2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProgressCardModelFetchDataClosure2(
        private val model: ProgressCardModel,
        private val type: String
) : suspend (CoroutineScope) -> ProgressCardModel.Result {

    override suspend fun invoke(scope: CoroutineScope): ProgressCardModel.Result {
        // Fetch the type.
        val selectedBodyMetricDefinition = model.fetchBodyMetricDefinition(type)
        // This must follow the definition lookup, because the time frame is generated from it. The
        // repository query below needs both values.
        val selectedTimeFrame = model.generateTimeframesForType(selectedBodyMetricDefinition)

        // Fetch the data.
        val items = withContext(
                Dispatchers.IO,
                BodyMetricRepositoryGetByTypeWithinTimeFrameClosure2(
                        selectedTimeFrame,
                        selectedBodyMetricDefinition.type,
                        model.userDetails.userId,
                        model.bodyMetricRepository
                )
        )

        val entries = model.bodyMetricMapper.toGraphEntries(items, selectedBodyMetricDefinition)

        // Change between the first and the last measurement.
        var delta: Float? = null
        // With zero or one item, delta stays null. Values are converted to the definition's unit
        // before subtracting, so if the first converts to 80.0 and the last to 78.5, delta is
        // -1.5. The first and last are taken in the list's own order.
        if (items.size >= 2) {
            val first = model.bodyMetricUnitSystemConverter.convertValue(items.first(), selectedBodyMetricDefinition)
            val last = model.bodyMetricUnitSystemConverter.convertValue(items.last(), selectedBodyMetricDefinition)
            delta = last - first
        }

        return ProgressCardModel.Result(
                selectedBodyMetricDefinition,
                items,
                entries,
                delta,
                selectedTimeFrame
        )
    }
}
