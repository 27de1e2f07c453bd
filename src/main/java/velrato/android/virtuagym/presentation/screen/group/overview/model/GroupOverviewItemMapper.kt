/*
 * Turns the current cursor row into a GroupOverviewItem by reading the group_id, name, avatar and
 * joined columns through CursorHelper.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.model

import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import javax.inject.Inject

class GroupOverviewItemMapper @Inject
constructor() : Mapper(), Mapper.CursorMapper<GroupOverviewItem> {

    override fun fromCursor(cursor: Cursor): GroupOverviewItem {
        val id = CursorHelper.getInt(cursor, "group_id")
        // The !! makes a null name throw, while a null avatar is kept as a null image id.
        val name = CursorHelper.getString(cursor, "name")!!
        val avatar = CursorHelper.getString(cursor, "avatar")
        val joined = CursorHelper.getBoolean(cursor, "joined")
        return GroupOverviewItem(id, name, avatar, joined)
    }

}
