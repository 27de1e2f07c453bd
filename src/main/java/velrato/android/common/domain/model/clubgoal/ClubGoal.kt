package velrato.android.common.domain.model.clubgoal

import velrato.android.common.domain.model.goal.Goal

/**
 * The order value is persisted under the "ord" column by ClubGoalMapper.
 */
class ClubGoal(
    val clubId: Long,
    val goalId: Long,
    val technicalValue: String,
    val enabled: Boolean,
    val name: String,
    val order: Long
) {
    /**
     * The goal as the goal pickers show it: the club's own name for it.
     */
    fun toGoal(): Goal = Goal(goalId, technicalValue, name, enabled, true)
}
