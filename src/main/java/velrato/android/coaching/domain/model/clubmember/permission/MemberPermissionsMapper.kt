/*
 * Converts a MemberPermission to and from a database row. toContentValues writes the technical
 * name, club id and member id under column names that fromCursor reads back, so the two methods
 * must keep the same column names.
 */
package velrato.android.coaching.domain.model.clubmember.permission

import android.content.ContentValues
import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper.Companion.getLong
import velrato.android.common.data.db.CursorHelper.Companion.getString
import velrato.android.common.domain.model.memberpermission.MemberPermission
import javax.inject.Inject

class MemberPermissionsMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<MemberPermission>, Mapper.ContentValuesMapper<MemberPermission> {

    override fun toContentValues(permission: MemberPermission): ContentValues {
        val values = ContentValues()

        permission.apply {
            values.put("technical_name", technicalName)
            values.put("club_id", clubId)
            values.put("member_id", memberId)
        }

        return values
    }

    override fun fromCursor(cursor: Cursor): MemberPermission {
        val clubId = getLong(cursor, "club_id")
        val memberId = getLong(cursor, "member_id")
        val technicalName = getString(cursor, "technical_name")

        // If getString returns null for technical_name, the !! throws a NullPointerException
        // instead of building a permission.
        return MemberPermission(clubId, memberId, technicalName!!)
    }
}
