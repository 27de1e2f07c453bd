/*
 * Decides which link, unlink, mark done and mark undone items the bottom menu shows for the
 * current diary selection, then sets a plural title and rebuilds the menu items. Link state comes
 * from the injected validator, done state from the selected diary day items, and the title text
 * from the resource retriever. Clicks travel the other way through a separate closure that calls
 * menuListener, so that field must be assigned before the menu can be clicked.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view.menu

import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.selection.Selectable
import velrato.android.common.presentation.widget.menu.BottomMenuPresenter
import velrato.android.ui.activity.domain.model.activity.SelectionLinkableValidator
import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDaySelector
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class TrainingDetailBottomMenuPresenter @Inject constructor() : BottomMenuPresenter() {

    @Inject
    lateinit var selectionLinkableValidator: SelectionLinkableValidator

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    /**
     * Lateinit: reading it before assignment throws, so any click handled before a listener is set
     * fails.
     */
    lateinit var menuListener: TrainingDetailsMenuListener

    fun updateMenu(
        selector: ActivityDiaryDaySelector
    ) {
        val isValidToLink = selectionLinkableValidator.isValidSelection(selector.selectedItems)
        val hasLinkedActivities = selectionLinkableValidator.hasLinkedActivities(selector.selectedItems)
        // Linked activities take precedence: when any are present, unlink is shown and link hidden
        // regardless of isValidToLink; otherwise link is shown and enabled only when the selection
        // is valid to link.
        if (hasLinkedActivities) {
            bottomMenu.menu.findItem(R.id.link).isVisible = false
            bottomMenu.menu.findItem(R.id.unlink).isEnabled = true
            bottomMenu.menu.findItem(R.id.unlink).isVisible = true
        } else {
            if (isValidToLink) {
                bottomMenu.menu.findItem(R.id.link).isVisible = true
                bottomMenu.menu.findItem(R.id.link).isEnabled = true
                bottomMenu.menu.findItem(R.id.unlink).isVisible = false
            } else {
                bottomMenu.menu.findItem(R.id.link).isVisible = true
                bottomMenu.menu.findItem(R.id.link).isEnabled = false
                bottomMenu.menu.findItem(R.id.unlink).isVisible = false
            }
        }
        // Both flags come from the whole selection, so one expandable done item plus one
        // non-expandable undone item still shows mark done and hides mark undone.
        var hasExpandableItem = false
        var hasNotDoneItem = false
        // Mark done and undone only consider getSelectedDiaryDayItems(); one item that is not done is
        // enough to offer mark done for the whole selection.
        for (item in selector.getSelectedDiaryDayItems()) {
            if (item.hasExpandableDetails()) {
                hasExpandableItem = true
            }
            if (!item.isDone) {
                hasNotDoneItem = true
            }
        }
        if (hasExpandableItem) {
            if (hasNotDoneItem) {
                bottomMenu.menu.findItem(R.id.mark_done).isVisible = true
                bottomMenu.menu.findItem(R.id.mark_undone).isVisible = false
            } else {
                bottomMenu.menu.findItem(R.id.mark_undone).isVisible = true
                bottomMenu.menu.findItem(R.id.mark_done).isVisible = false
            }
        } else {
            bottomMenu.menu.findItem(R.id.mark_undone).isVisible = false
            bottomMenu.menu.findItem(R.id.mark_done).isVisible = false
        }
        // Counts every Selectable in items, selected or not; with 2 of 5 selectable items
        // selected, the plural quantity is 5 and the format arguments are 2 and 5.
        var amountSelectedActivities = 0
        for (item in selector.items) {
            if (item is Selectable) {
                amountSelectedActivities++
            }
        }
        val label = resourceRetriever.getPluralStringWithArgsAndValues(
            R.plurals.activities_selected,
            amountSelectedActivities,
            selector.selectedItems.size,
            amountSelectedActivities
        )
        bottomMenu.setTitle(label)
        bottomMenu.updateMenuItems()
        // The menu items are rebuilt twice in a row.
        bottomMenu.updateMenuItems()
    }

    interface TrainingDetailsMenuListener {
        fun onDeleteClicked()
        fun onDuplicateClicked()
        fun onMarkDoneClicked()
        fun onMarkUndoneClicked()
        fun onMoveClicked()
        fun onLinkClicked()
        fun onUnlinkClicked()
    }
}
