/*
 * Forwards a clicked option to the sheet's listener, together with the sheet's current item.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.filter

class CalendarActionsOptionListener(
    val fragment: CalendarActionsBottomSheetFragment) : CalendarActionsOptionAdapter.ViewHolder.Listener {

    override fun onOptionClicked(option: CalendarActionsOptionItem) {
        fragment.listener.onOptionSelected(option, fragment.item)
    }

}
