/*
 * The fixed set of actions that the options sheet can offer, each with an identifier, an icon and
 * a description string.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.filter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * The adapter uses technicalName as the identity of a row when diffing.
 */
enum class CalendarActionsOptionItem(val technicalName: String,
                                     @DrawableRes
                                     val iconResId: Int,
                                     @StringRes
                                     val descriptionResId: Int) {
    MARK_AS_DONE("mark_as_done", R.drawable.ic_check, R.string.mark_as_done),
    MOVE("move", R.drawable.ic_calendar, R.string.menu_move),
    DUPLICATE("duplicate", R.drawable.ic_duplicate, R.string.menu_duplicate),
    DELETE("delete", R.drawable.ic_delete, R.string.menu_delete)
}
