/*
 * Holds the coach's current client selection as a set, reports whether the set is empty, and
 * removes items from it by client id.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.select.model

import velrato.android.virtuagym.presentation.adapter.clientlist.model.CoachClientListItem
import javax.inject.Inject

class CoachClientSelectInteractor @Inject constructor() {
    var selectedItems: MutableSet<CoachClientListItem> = mutableSetOf()

    fun hasSelection(): Boolean = selectedItems.isNotEmpty()

    fun deselect(item: CoachClientListItem) {
        item.selected = false
        // Matches on clientId rather than object equality, so a different instance of the same
        // client is still removed. A new set is built, so references to the old set do not see the
        // removal.
        selectedItems = selectedItems.filter { it.clientId != item.clientId }.toMutableSet()
    }

    companion object
}
