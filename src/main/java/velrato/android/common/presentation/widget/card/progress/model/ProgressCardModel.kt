/*
 * ProgressCardModel gathers the injected services needed to build a progress card and exposes two
 * lookups used by the fetch closure. It resolves a body metric definition by type, falling back to
 * a weight definition, then has the time frame selector generate frames and reads back the
 * selected one. Result carries everything one fetch produces. All collaborators are lateinit
 * fields, so injection must finish before any method is called; otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
package velrato.android.common.presentation.widget.card.progress.model

import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.bodymetric.BodyMetricRepository
import velrato.android.common.domain.model.bodymetric.BodyMetric
import velrato.android.common.domain.model.bodymetric.BodyMetricMapper
import velrato.android.common.domain.model.bodymetric.BodyMetricUnitSystemConverter
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.common.presentation.progress.detail.model.BodyMetricDefinitionRepository
import velrato.android.common.presentation.progress.detail.model.graph.GraphDayEntries
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrame
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class ProgressCardModel @Inject constructor() {

    @Inject lateinit var bodyMetricMapper: BodyMetricMapper
    @Inject lateinit var definitionRepository: BodyMetricDefinitionRepository
    @Inject lateinit var bodyMetricRepository: BodyMetricRepository
    @Inject lateinit var bodyMetricUnitSystemConverter: BodyMetricUnitSystemConverter
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var timeFrameSelector: TimeFrameSelector
    @Inject lateinit var resourceRetriever: ResourceRetriever

    /**
     * Never returns null. When the repository has no definition for the type, the type is logged
     * and a weight definition is built instead. It uses the localized weight label, kg and lbs
     * unit initials and Increment.createDefault(), so downstream mapping and conversion always
     * receive a definition.
     */
    internal suspend fun fetchBodyMetricDefinition(type: String): BodyMetricDefinition {
        val result = definitionRepository.getByType(type)

        if (result == null) {
            Logger.logMessage("Invalid selected bodymetric type : $type")

            // Fall back to a weight definition when the type is unknown.
            return BodyMetricDefinition(
                    "weight",
                    resourceRetriever.getString(R.string.weight),
                    BodyMetricDefinition.UnitType.WEIGHT,
                    WeightUnit.KG.initial,
                    WeightUnit.LBS.initial,
                    100,
                    800,
                    Increment.createDefault(),
                    false,
                    false
            )
        }
        return result
    }

    /**
     * The selector is stateful: generateTimeFramesForType has to run before selectedTimeFrame is
     * read. The returned value is whatever the selector holds after that generation, not something
     * computed here.
     */
    internal suspend fun generateTimeframesForType(definition: BodyMetricDefinition): TimeFrame {
        timeFrameSelector.generateTimeFramesForType(definition)
        return timeFrameSelector.selectedTimeFrame
    }

    /**
     * Result is immutable output of one fetch. Under ProgressCardModelFetchDataClosure2, delta is
     * null whenever fewer than two metrics were found, and graphEntries are mapped from the same
     * bodyMetrics list.
     */
    class Result(
            val selectedBodyMetricDefinition: BodyMetricDefinition,
            val bodyMetrics: List<BodyMetric>,
            val graphEntries: GraphDayEntries,
            val delta: Float?,
            val selectedTimeFrame: TimeFrame
    )
}
