/*
 * Holds schedule choices: an optional start and end time, an optional set of days and a list of
 * user weights. It is Serializable so it can go through Java serialization.
 */
package velrato.android.virtuagym.presentation.screen.workout

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.user.UserWeight

import java.io.Serializable

data class ScheduleOptions(
        val startDate: Timestamp?,
        val endDate: Timestamp?,
        val selectedDays: Set<Int>?,
        val userWeights: List<UserWeight>
) : Serializable {
    /**
     * Leaves every nullable field null and the weights empty.
     */
    constructor() : this(null, null, null, listOf())
}
