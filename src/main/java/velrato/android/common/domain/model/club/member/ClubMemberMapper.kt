/*
 * Converts club members between database rows and ContentValues, reading and writing the same
 * seven columns by name.
 */
package velrato.android.common.domain.model.club.member

import android.content.ContentValues
import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import javax.inject.Inject

class ClubMemberMapper @Inject constructor() : Mapper(), Mapper.ContentValuesMapper<ClubMember>,
    Mapper.CursorMapper<ClubMember> {

    /**
     * Reads columns by name, so the cursor must include all seven. Arguments follow ClubMember's
     * constructor order, with userId first.
     */
    override fun fromCursor(cursor: Cursor): ClubMember {
        return ClubMember(
            CursorHelper.getLong(cursor, "user_id"),
            CursorHelper.getLong(cursor, "member_id"),
            CursorHelper.getLong(cursor, "club_id"),
            CursorHelper.getLong(cursor, "super_club_id"),
            CursorHelper.getString(cursor, "external_member_id"),
            CursorHelper.getString(cursor, "club_member_id"),
            CursorHelper.getBoolean(cursor, "member_pro")
        )
    }

    /**
     * Nullable fields go in as they are, so superClubId, the two string ids and memberPro may be
     * stored as nulls. The order of the put calls has no effect on the result.
     */
    override fun toContentValues(member: ClubMember): ContentValues {
        val values = ContentValues()
        values.put("member_id", member.memberId)
        values.put("club_id", member.clubId)
        values.put("super_club_id", member.superClubId)
        values.put("external_member_id", member.externalMemberId)
        values.put("club_member_id", member.clubMemberId)
        values.put("user_id", member.userId)
        values.put("member_pro", member.memberPro)

        return values
    }
}
