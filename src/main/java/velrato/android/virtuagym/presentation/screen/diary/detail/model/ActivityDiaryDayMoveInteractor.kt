/*
 * Decides whether moving a list item counts as forward or backward, based on pairs of plan and
 * child ids and the start and target positions.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model

import androidx.core.util.Pair
import velrato.android.common.presentation.adapter.ListItem
import javax.inject.Inject

class ActivityDiaryDayMoveInteractor @Inject constructor() {

    var items: MutableList<ListItem> = mutableListOf()

    /**
     * True when the pairs are equal and the target is later, or when they differ and the target is
     * earlier; e.g. equal pairs, 2 to 5 gives true.
     */
    fun isMoveForward(planId: Pair<Long, Long>?, child: Pair<Long, Long>?, position: Int, targetPosition: Int): Boolean {
        return (planId == child && position < targetPosition) || (planId != child && position > targetPosition)
    }

    /**
     * Ignores planId: true when child is non-null and the target is later, or when child is null
     * and the target is earlier.
     */
    fun isMoveBackward(planId: Pair<Long, Long>?, child: Pair<Long, Long>?, position: Int, targetPosition: Int): Boolean {
        return (child != null && position < targetPosition) || (child == null && position > targetPosition)
    }
}
