/*
 * Maps subscribed content records to and from database rows, using the same three columns in both
 * directions. Only cursor and ContentValues conversions exist here; there is no JSON path.
 */
package velrato.android.common.domain.model.clubsubscribedcontent

import android.content.ContentValues
import android.database.Cursor

import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper

import javax.inject.Inject

class ClubSubscribedContentMapper @Inject constructor() : Mapper(), Mapper.ContentValuesMapper<SubscribedContent>, Mapper.CursorMapper<SubscribedContent> {

    override fun fromCursor(cursor: Cursor): SubscribedContent {
        val clubId = CursorHelper.getLong(cursor, "club_id")
        // This column name is spelled the same way in toContentValues; change both together or
        // reads and writes will diverge.
        val contentClubId = CursorHelper.getLong(cursor, "content_club_club_Id")
        // The !! throws a NullPointerException if the row holds no content type.
        val contentType = CursorHelper.getString(cursor, "content_type")!!
        return SubscribedContent(clubId, contentClubId, contentType)
    }

    override fun toContentValues(subscribedContent: SubscribedContent): ContentValues {
        val contentValues = ContentValues()

        contentValues.put("club_id", subscribedContent.clubId)
        contentValues.put("content_club_club_Id", subscribedContent.contentClubClubId)
        contentValues.put("content_type", subscribedContent.contentType)

        return contentValues
    }

}
