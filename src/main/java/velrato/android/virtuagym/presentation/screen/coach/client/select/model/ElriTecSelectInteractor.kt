package velrato.android.virtuagym.presentation.screen.coach.client.select.model

import velrato.android.virtuagym.presentation.adapter.clientlist.model.ElriTecListItem
import javax.inject.Inject

class ElriTecSelectInteractor @Inject constructor() {
    var selectedItems: MutableSet<ElriTecListItem> = mutableSetOf()

    fun hasSelection(): Boolean = selectedItems.isNotEmpty()

    fun deselect(item: ElriTecListItem) {
        item.selected = false
        // Removal matches on clientId rather than object equality, so a different list item
        // instance for the same client is still removed.
        selectedItems = selectedItems.filter { it.clientId != item.clientId }.toMutableSet()
    }

    companion object
}
