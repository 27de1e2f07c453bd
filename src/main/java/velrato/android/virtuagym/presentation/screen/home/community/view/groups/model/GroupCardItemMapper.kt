/*
 * Maps one fitgroup cursor row to a GroupCardGroupItem by reading group_id, name and avatar. The
 * !! throws a NullPointerException when name is null, while a null avatar is passed on and stored
 * as an empty string.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.groups.model

import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.presentation.adapter.ListItem
import javax.inject.Inject

class GroupCardItemMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<ListItem> {

    override fun fromCursor(cursor: Cursor): ListItem {
        val groupId = CursorHelper.getInt(cursor, "group_id")
        val name = CursorHelper.getString(cursor, "name")!!
        val imageId = CursorHelper.getString(cursor, "avatar")
        return GroupCardGroupItem(groupId, name, imageId)
    }

}
