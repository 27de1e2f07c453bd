/*
 * Loads the signed-in user's latest weight and body-composition metrics and their definitions, and
 * turns them into list items, a tissue remainder and a weight label for the body-composition card.
 * The fetch methods fill the shared fields bodyMetricDefinitions, bodyMetrics, tissueMetrics and
 * compositionMetrics, and the getters only read those fields, so callers must fetch first; until
 * then the getters see empty lists. Definitions must be loaded before placeholderListItems is
 * first read, because those items are built once and cached with whatever names are available at
 * that moment.
 */
package velrato.android.virtuagym.presentation.widget.card.bodycomposition.model

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.bodymetric.BodyMetricRepository
import velrato.android.common.domain.model.bodymetric.BodyMetric
import velrato.android.common.domain.model.bodymetric.BodyMetricUnitSystemConverter
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.common.presentation.progress.detail.model.BodyMetricDefinitionRepository
import velrato.android.common.presentation.progress.detail.model.BodyMetricValueUnitFormatter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model.BodyCompositionListItem
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model.BodyCompositionListItemFactory
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model.BodyCompositionListItemMapper
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.presenter.PieChartItemMapper
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.chart.PieChartItem
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.Locale
import javax.inject.Inject

class BodyCompositionInteractor @Inject constructor() {
    @Inject lateinit var pieChartItemMapper: PieChartItemMapper
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var bodyCompositionListItemMapper: BodyCompositionListItemMapper
    @Inject lateinit var listItemFactory: BodyCompositionListItemFactory
    @Inject lateinit var bodyMetricValueUnitFormatter: BodyMetricValueUnitFormatter
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var bodyMetricRepository: BodyMetricRepository
    @Inject lateinit var definitionRepository: BodyMetricDefinitionRepository
    @Inject lateinit var bodyMetricUnitSystemConverter: BodyMetricUnitSystemConverter

    /**
     * Cache behind placeholderListItems, keyed fat, muscle, bonemass and bodywater; it is filled
     * once and never cleared.
     */
    private val listItemMap: HashMap<String, BodyCompositionListItem> = HashMap()

    val pieChartItems: MutableList<PieChartItem> = ArrayList()

    /**
     * Empty until the fetch methods assign them; each fetch replaces the whole list.
     */
    var bodyMetricDefinitions: List<BodyMetricDefinition> = emptyList()
    var bodyMetrics: List<BodyMetric> = emptyList()
    var tissueMetrics: List<BodyMetric> = emptyList()
    var compositionMetrics: List<BodyMetric> = emptyList()

    /**
     * Sums the converted values of the fat, muscle and bone metrics in the given list (bodywater
     * and weight are ignored) and shows what is left of 100 %. With fat 20, muscle 40 and bone 5
     * the result is "35.0 %", with the decimal separator of the default locale. With no tissue
     * metrics the sum is 0, so the item shows 100.0 %. It returns null when nothing remains or
     * when anything throws.
     */
    suspend fun createTissueListItem(bodyMetricList: List<BodyMetric>, color: Int): BodyCompositionListItem? {
        try {
            val values = ArrayList<Float>()
            for (bodyMetric in bodyMetricList) {
                if (TISSUE_KEYS.contains(bodyMetric.type)) {
                    values.add(bodyMetricUnitSystemConverter.getValue(bodyMetric))
                }
            }

            val tissuePercentage = getRemainingPercentage(values)
            if (tissuePercentage > 0F) {
                val name = resourceRetriever.getString(R.string.body_composition_tissue)
                val value = String.format(Locale.getDefault(), "%.1f %s", tissuePercentage, "%")
                return BodyCompositionListItem("tissue", name, value, color, false)
            }

            return null
        } catch (exception: Throwable) {
            // no tissue list item on failure
        }
        return null
    }

    /**
     * The placeholder items (keys fat, muscle, bonemass, bodywater) shown for unmeasured metrics.
     */
    val placeholderListItems: Map<String, BodyCompositionListItem>
        get() = getListItems()

    /**
     * Runs on Dispatchers.IO.
     */
    suspend fun getListItemsForBodyMetrics(): List<BodyCompositionListItem> =
        withContext(Dispatchers.IO, BodyCompositionInteractorGetListItemsForBodyMetricsClosure2(this))

    suspend fun getPieChartItemsForBodyMetrics(): List<PieChartItem> =
        withContext(Dispatchers.IO, BodyCompositionInteractorGetPieChartItemsForBodyMetricsClosure2(this))

    /**
     * Reloads the metrics (and the definitions the first time).
     */
    suspend fun updateData(): Boolean =
        withContext(Dispatchers.IO, BodyCompositionInteractorUpdateDataClosure2(this))

    /**
     * Definitions are loaded before metrics. Repository exceptions propagate; otherwise the result
     * is always true.
     */
    suspend fun fetchBodyMetricsAndDefinitions(): Boolean {
        fetchBodyMetricDefinitions()
        fetchBodyMetrics()
        return true
    }

    /**
     * The muscle and bone items are created with the type keys muscle_perc and bonemass_percent
     * but stored under the shorter map keys muscle and bonemass. Because the map is only built
     * while empty, an item built before definitions were fetched keeps the "" name from
     * getDefinitionName. The returned map is the cache itself.
     */
    private fun getListItems(): Map<String, BodyCompositionListItem> {
        if (listItemMap.isEmpty()) {
            val fatListItem = listItemFactory.createListItem("fat",
                    getDefinitionName("fat"),
                    resourceRetriever.getColor(R.color.fat))
            val muscleListItem = listItemFactory.createListItem("muscle_perc",
                    getDefinitionName("muscle_perc"),
                    resourceRetriever.getColor(R.color.muscle))
            val boneListItem = listItemFactory.createListItem("bonemass_percent",
                    getDefinitionName("bonemass_percent"),
                    resourceRetriever.getColor(R.color.bonemass))
            val bodyWaterListItem = listItemFactory.createListItem("bodywater",
                    getDefinitionName("bodywater"),
                    resourceRetriever.getColor(R.color.bodywater))

            listItemMap.put("fat", fatListItem)
            listItemMap.put("muscle", muscleListItem)
            listItemMap.put("bonemass", boneListItem)
            listItemMap.put("bodywater", bodyWaterListItem)
        }

        return listItemMap
    }

    /**
     * Subtracts each value from 100 and clamps the result at 0. For [60, 50], 100 − 60 − 50 = −10,
     * which becomes 0.
     */
    fun getRemainingPercentage(list: List<Float>): Float {
        var value = 100F
        for (percentage in list) {
            value -= percentage
        }
        return if (value < 0) 0F else value
    }

    suspend fun fetchBodyMetricDefinitions(): Boolean {
        bodyMetricDefinitions = getBodyMetricDefinitions(WEIGHT_AND_COMPOSITION_KEYS)
        return true
    }

    /**
     * Each metric always lands in allMetrics. fat, muscle_perc and bonemass_percent also land in
     * both compositionMetrics and tissueMetrics, bodywater only in compositionMetrics, and weight
     * in neither. The lists are built locally and then assigned, so each field is swapped in as a
     * complete list.
     */
    suspend fun fetchBodyMetrics(): Boolean {
        val bodyMetrics = getBodyMetrics(WEIGHT_AND_COMPOSITION_KEYS)

        val allMetrics = ArrayList<BodyMetric>()
        val tissueMetrics = ArrayList<BodyMetric>()
        val compositionMetrics = ArrayList<BodyMetric>()

        for (bodyMetric in bodyMetrics) {
            val type = bodyMetric.type

            if (BodyCompositionInteractor.COMPOSITION_KEYS.contains(type)) {
                compositionMetrics.add(bodyMetric)
            }

            if (BodyCompositionInteractor.TISSUE_KEYS.contains(type)) {
                tissueMetrics.add(bodyMetric)
            }

            allMetrics.add(bodyMetric)
        }

        this.bodyMetrics = allMetrics
        this.compositionMetrics = compositionMetrics
        this.tissueMetrics = tissueMetrics

        return true
    }

    private suspend fun getBodyMetricDefinitions(keys: List<String>): List<BodyMetricDefinition> {
        val bodyMetricDefinitions = ArrayList<BodyMetricDefinition>()
        for (key in keys) {
            val bodyMetricDefinition = definitionRepository.getByType(key)
            if (bodyMetricDefinition != null) {
                bodyMetricDefinitions.add(bodyMetricDefinition)
            }
        }
        return bodyMetricDefinitions
    }

    /**
     * Makes one latest-metric lookup per key for the current user and skips keys with no stored
     * metric. The result therefore holds at most one metric per key, in key order.
     */
    private suspend fun getBodyMetrics(keys: List<String>): List<BodyMetric> {
        val bodyMetrics = ArrayList<BodyMetric>()
        for (key in keys) {
            val userId = userDetails.userId
            val bodyMetric = bodyMetricRepository.findLatestByTypeForUser(key, userId)
            if (bodyMetric != null) {
                bodyMetrics.add(bodyMetric)
            }
        }
        return bodyMetrics
    }

    /**
     * Returns the converted value of the first bodywater metric in bodyMetrics, or 0 when none was
     * fetched.
     */
    suspend fun getLatestBodyWaterPercentage(): Float {
        bodyMetrics.forEach {
            if (it.type == "bodywater") {
                return bodyMetricUnitSystemConverter.getValue(it)
            }
        }

        return 0F
    }

    /**
     * Returns "" when no loaded definition matches, which is also the result before
     * fetchBodyMetricDefinitions has run.
     */
    fun getDefinitionName(type: String): String {
        for (definition in bodyMetricDefinitions) {
            if (definition != null && definition.type == type) {
                return definition.name
            }
        }
        return ""
    }

    /**
     * The types of the latest stored metrics, at most one per key of WEIGHT_AND_COMPOSITION_KEYS,
     * so fewer keys than that list means some were never measured.
     */
    fun getMetricKeys(): List<String> = bodyMetrics.map { it.type }

    /**
     * Reads only the cached bodyMetrics, so the result is null before fetchBodyMetrics has run or
     * when no weight was ever stored.
     */
    fun getWeightBodyMetric(): BodyMetric? {
        bodyMetrics.forEach {
            if (it.type == "weight") {
                return it
            }
        }

        return null
    }

    /**
     * The weight definition is looked up in the repository on every call rather than taken from
     * bodyMetricDefinitions. Both a weight metric and its definition are needed for the formatted
     * value. Otherwise users with coaching features get " - " followed by their weight unit's
     * name, and everyone else gets the weight from their user details plus its unit name.
     */
    suspend fun getWeightText(): String {
        val bodyMetricDefinition = definitionRepository.getByType("weight")
        val bodyMetric = getWeightBodyMetric()
        if (bodyMetric != null && bodyMetricDefinition != null) {
            return bodyMetricValueUnitFormatter.formatValue(bodyMetric, bodyMetricDefinition)
        } else {
            return if (userDetails.hasCoachingFeatures()) { // Just show the unit
                " - " + resourceRetriever.getString(userDetails.weightUnit.nameResId)
            } else {
                val weight = userDetails.weight
                weight.format() + " " + resourceRetriever.getString(weight.unit.nameResId)
            }
        }
    }

    companion object {
        /**
         * WEIGHT_AND_COMPOSITION_KEYS is the full set queried from both repositories. TISSUE_KEYS
         * leaves out bodywater and weight, and COMPOSITION_KEYS leaves out only weight.
         */
        val WEIGHT_AND_COMPOSITION_KEYS = arrayListOf("weight", "fat", "muscle_perc", "bonemass_percent", "bodywater")
        private val TISSUE_KEYS = arrayListOf("fat", "muscle_perc", "bonemass_percent")
        private val COMPOSITION_KEYS = arrayListOf("fat", "muscle_perc", "bonemass_percent", "bodywater")
    }
}
