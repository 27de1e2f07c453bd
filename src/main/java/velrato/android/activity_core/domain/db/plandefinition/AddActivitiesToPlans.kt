package velrato.android.activity_core.domain.db.plandefinition

import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import rx.Single
import rx.functions.Func1
import rx.functions.FuncN
import java.util.Comparator

/**
 * Applies activities to all plans and returns a list of plans that have their activities mapped by day index
 */
class AddActivitiesToPlans(
    val activityRepository: ActivityRepository
) : Func1<List<PlanDefinition>, Single<List<PlanDefinition>>> {

    /**
     * Filled by each AddActivitiesToPlan as its query completes, then sorted and returned by
     * SortPlans; it is never cleared, so reusing this instance across calls keeps earlier plans in
     * the list.
     */
    val plans = mutableListOf<PlanDefinition>()

    override fun call(planDefinitions: List<PlanDefinition>) : Single<List<PlanDefinition>> {

        // Single.zip needs at least one source, so an empty input returns straight away.
        if (planDefinitions.isEmpty()) {
            return Single.just(planDefinitions)
        }

        val singles = arrayListOf<Single<*>>()

        // Add single for each plan to initiate querying of activities for that plan
        for (plan in planDefinitions) {
            // Requires every plan to have a local id; a null localId throws here before any query
            // starts.
            singles.add(activityRepository.findAllByPlanId(plan.localId!!).map(AddActivitiesToPlan(plan)))
        }

        // The zip results are ignored; SortPlans returns the shared plans list, which completes in
        // query order, not input order.
        return if (singles.isEmpty()) Single.just(arrayListOf()) else Single.zip(singles, SortPlans(planDefinitions))
    }

    /**
     * Adds activities to the plan
     */
    inner class AddActivitiesToPlan(
        val plan: PlanDefinition
    ) : Func1<List<Activity>, PlanDefinition> {

        override fun call(activities: List<Activity>) : PlanDefinition  {
            val daysWithActivities = mutableMapOf<Int, MutableList<Activity>>()
            for ((_, activity) in activities.withIndex()) {

                // Every activity must have a planDayIndex; a null one throws.
                val key = activity!!.planDayIndex!!

                var activitiesForDay = mutableListOf<Activity>()
                if (daysWithActivities.containsKey(key)) {
                    activitiesForDay = daysWithActivities[key]!!
                }

                activitiesForDay.add(activity)
                daysWithActivities[key] = activitiesForDay

            }

            // Days are taken from the map's insertion order, i.e. the order in which each day
            // index first appears in the activities, not sorted by index. Activities 0,2,0,1 give
            // days [0, 2, 1].
            plan.daysWithActivities = ArrayList(daysWithActivities.values)

            plans.add(plan)

            return plan
        }
    }

    /**
     * Sorts the plans in the same order as the initial list
     */
    inner class SortPlans(
        val initialList: List<PlanDefinition>
    ) : FuncN<List<PlanDefinition>> {

        override fun call(vararg args: Any?) : List<PlanDefinition> {
            plans.sortWith(SortPlanDefinitions(initialList))
            return plans
        }
    }

    /**
     * Used for sorting plans in same order as initial plans
     */
    inner class SortPlanDefinitions(
        val initialList: List<PlanDefinition>
    ) : Comparator<PlanDefinition> {

        /**
         * Plans missing from initialList get index -1 and sort before all listed plans.
         */
        override fun compare(lhs: PlanDefinition, rhs: PlanDefinition): Int {

            val index1 = initialList.indexOf(lhs)
            val index2 = initialList.indexOf(rhs)

            return if (index1 < index2) -1 else if (index1 == index2) 0 else 1

        }

    }

}
