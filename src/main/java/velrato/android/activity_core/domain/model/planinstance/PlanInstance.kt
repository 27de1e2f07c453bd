/*
 * Plan instance with local and remote ids, its plan definition, a time range, owner and sync
 * flags.
 */
package velrato.android.activity_core.domain.model.planinstance

import velrato.android.common.data.unit.Timestamp

data class PlanInstance(
    var localId: Long?,
    var remoteId: Long?,
    var localPlanDefinitionId: Long?,
    var remotePlanDefinitionId: Long?,
    val startDate: Timestamp,
    val endDate: Timestamp,
    val userId: Long,
    val deleted: Boolean,
    val dirty: Boolean
) {
    /**
     * False when either time is zero millis or the user id is not positive.
     */
    fun isValid(): Boolean {
        return startDate.timeInMillis != 0L && endDate.timeInMillis != 0L && userId > 0
    }
}
