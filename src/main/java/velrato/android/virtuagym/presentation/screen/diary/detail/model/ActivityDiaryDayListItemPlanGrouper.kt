package velrato.android.virtuagym.presentation.screen.diary.detail.model

import androidx.core.util.Pair
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import javax.inject.Inject

/**
 * Holds diary items grouped per plan key, where a null key is a valid group.
 */
class ActivityDiaryDayListItemPlanGrouper @Inject constructor() {

    @Inject lateinit var resourceRetriever: ResourceRetriever

    /**
     * A map containing all the `ActivityDiaryDayItem`s grouped by plan.
     */
    var itemsByPlan: MutableMap<String?, MutableList<ActivityDiaryDayItem>> = LinkedHashMap()
        /**
         * LinkedHashMap keeps the groups in insertion order, so the display order follows the
         * order items were added.
         */
        private set

    /**
     * A pair of values for each plan.
     */
    val timeRangesByPlan: MutableMap<String?, Pair<Long, Long>> = HashMap()

    /**
     * Both counters can only be changed inside this class.
     */
    var itemCount = 0
        private set
    var groupCount = 0
        private set

    companion object
}
