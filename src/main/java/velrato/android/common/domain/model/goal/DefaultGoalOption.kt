/*
 * Lists the built-in goal choices, each with a fixed id, a technical value and a string resource
 * for its display name, and turns them into Goal objects.
 */
package velrato.android.common.domain.model.goal

import android.content.res.Resources
import velrato.android.virtuagym.pro.sportgooi.R

enum class DefaultGoalOption(
        val id: Long,
        val technicalValue: String,
        private val nameResId: Int
) {

    LOSE_WEIGHT(1, "shape", R.string.plan_goal_1_lose_weight),
    BUILD_MUSCLE(2, "power", R.string.plan_goal_2_build_muscle),
    WELL_BEING(3, "vitality", R.string.plan_goal_3_well_being),
    PERFORMANCE(4, "performance", R.string.plan_goal_4_performance),
    REHAB(5, "rehab", R.string.plan_goal_5_rehab),
    GET_FIT(6, "fit", R.string.plan_goal_6_get_fit),
    SHAPE_TONE(7, "tone", R.string.plan_goal_7_shape_and_tone);

    fun toGoal(resources: Resources): Goal {
        return Goal(id, technicalValue, resources.getString(nameResId))
    }

    companion object {

        /**
         * Resolves an id such as 3 to the Goal for WELL_BEING; an id outside 1 to 7 gives null.
         */
        fun findGoalById(id: Long, resources: Resources): Goal? {
            return values().firstOrNull { it.id == id }?.toGoal(resources)
        }

    }

}
