/*
 * Turns a list of plan definitions into the output of one stage, chosen by mode: modes 0 and 2 map
 * the plans to preview items through the interactor, mode 1 picks up to ten shuffled plans, and
 * any other mode stores a JSON record of the plans in preferences and passes the list through
 * unchanged. Every branch casts the input to a list of plans, so any other input throws
 * ClassCastException.
 */
package workoutscard

import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.widget.workoutscard.model.WorkoutsCardInteractor
import org.json.JSONObject
import rx.functions.Func1
import kotlin.math.min

/**
 * Data processing for the different stages of the Discover Workouts widget
 */
class WorkoutsCardFunc(private val interactor: WorkoutsCardInteractor, private val mode: Int) : Func1<Any?, Any?> {

    override fun call(anyPlans: Any?): Any? {
        when(mode) {
            0, 2 -> {
                val plans = anyPlans as List<PlanDefinition>
                return interactor.toPreviewItems(plans)
            }
            1 -> {
                // Shuffled plans, alternating free and pro
                val plans = anyPlans as List<PlanDefinition>
                if (plans.isNotEmpty()) {
                    val list = plans.shuffled()
                    val pro = list.filter { (it.proOnly) }.toMutableList()
                    val nonPro = list.filter { !(it.proOnly) }.toMutableList()

                    val result = arrayListOf<PlanDefinition>()

                    // The cap is ten, so with four plans the count is four.
                    val count = min(10, list.size)
                    while (result.size < count) {
                        // Even positions take a free plan, odd positions a pro plan, while both remain
                        val positionIsFree = result.size % 2 == 0
                        // When one list runs out, the other fills every remaining slot: with three
                        // free plans and one pro plan, the order is free, pro, free, free. Since
                        // count never exceeds the plan total, the list taken from is never empty.
                        if ((nonPro.isEmpty() || !positionIsFree) && pro.isNotEmpty()) {
                            result.add(pro.first())
                            pro.removeAt(0)
                        } else {
                            result.add(nonPro.first())
                            nonPro.removeAt(0)
                        }
                    }
                    return result
                } else {
                    return emptyList<PlanDefinition>()
                }
            }
            else -> {
                val plans = anyPlans as List<PlanDefinition>
                if (plans.isNotEmpty()) {
                    val json = JSONObject()

                    // Ids are joined without spaces, so plans with ids 4 and 9 give "4,9".
                    val planIdsString = plans.joinToString(",", transform = { plan -> plan.remoteId.toString() })

                    json.put("club_id", interactor.userDetails.clubId)
                    json.put("timestamp_millis", Timestamp.Factory.now().timeInMillis)
                    json.put("plan_ids", planIdsString)

                    // This overwrites any earlier record under this key, and an empty list writes
                    // nothing.
                    VelratoAppBase.prefs.putString("discover_workout_json", json.toString())
                }
                return plans
            }
        }
    }
}
