/*
 * Turns one cursor row of the activity query into an ActivityBrowserItem, reusing the field
 * readers of ActivityItemMapper.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.model

import android.database.Cursor

import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityItemMapper
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class ActivityBrowserItemMapper @Inject constructor() : ActivityItemMapper(),
    Mapper.CursorMapper<ActivityBrowserItem> {
    /**
     * Overridden so the subtitle shows the primary muscle column; a null column becomes an empty
     * string because ActivityBrowserItem needs a non-null subtitle.
     */
    override fun getSetsDescription(cursor: Cursor): String {
        return CursorHelper.getString(cursor, "musc_prim") ?: ""
    }

    override fun fromCursor(cursor: Cursor): ActivityBrowserItem {
        // A fixed drawable is passed as the fallback thumbnail.
        return ActivityBrowserItem(
            getActivityDefinitionId(cursor),
            getThumbnailUrl(cursor),
            R.drawable.ic_activity_default,
            getName(cursor),
            getSetsDescription(cursor),
            getEquipment(cursor),
            isPro(cursor)
        )
    }
}
