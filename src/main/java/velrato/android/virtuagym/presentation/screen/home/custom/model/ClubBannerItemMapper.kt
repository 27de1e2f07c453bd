/*
 * Builds a ClubBannerItem from one row of a banner query, reading each column by name. Any text
 * column that CursorHelper returns as null becomes "", so the String fields are never null.
 * ClubBannerWidgetRetrieveInteractor uses this mapper through MapCursorToEntitiesFunction.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.model

import android.database.Cursor

import velrato.android.common.data.Mapper
import velrato.android.common.data.Mapper.CursorMapper
import velrato.android.common.data.db.CursorHelper

import javax.inject.Inject

class ClubBannerItemMapper @Inject constructor() : Mapper(), CursorMapper<ClubBannerItem> {

    override fun fromCursor(cursor: Cursor): ClubBannerItem {
        // The arguments follow the constructor order: id, title, image, link, app_link,
        // app_link_data; the column names must match those selected in the query.
        return ClubBannerItem(
                CursorHelper.getLong(cursor, "id"),
                CursorHelper.getString(cursor, "title") ?: "",
                CursorHelper.getString(cursor, "image") ?: "",
                CursorHelper.getString(cursor, "link") ?: "",
                CursorHelper.getString(cursor, "app_link") ?: "",
                CursorHelper.getString(cursor, "app_link_data") ?: ""
        )
    }
}
