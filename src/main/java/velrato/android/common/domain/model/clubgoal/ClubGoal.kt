package velrato.android.common.domain.model.clubgoal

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
)
