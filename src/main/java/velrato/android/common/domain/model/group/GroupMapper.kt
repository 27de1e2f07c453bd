/*
 * Converts groups between JSON API models, database cursor rows and ContentValues for writing.
 * toEntity decodes HTML in the name and description and tolerates a club id it cannot parse.
 * fromCursor and toContentValues use the same thirteen column names and store each boolean flag as
 * the integer 1 or 0. Every club id, whether read from the JSON or from a row, passes through the
 * Group constructor, which turns 0 or below into null.
 */
package velrato.android.common.domain.model.group

import android.content.ContentValues
import android.database.Cursor
import android.text.Html
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.domain.api.group.jsonmodel.GroupJsonModel
import javax.inject.Inject

class GroupMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<GroupJsonModel, Group>, Mapper.ContentValuesMapper<Group>, Mapper.CursorMapper<Group> {
  override fun toEntities(jsonModels: List<GroupJsonModel>): List<Group> {
    // Keeps the input order, and an empty list yields an empty list.
    return jsonModels.map { toEntity(it) }
  }

  override fun fromCursor(cursor: Cursor): Group {
    val id = CursorHelper.getInt(cursor, "group_id")
    // The !! makes a null name from the helper throw instead of building a nameless group.
    val name = CursorHelper.getString(cursor, "name")!!
    val description = CursorHelper.getString(cursor, "descr")
    val language = CursorHelper.getString(cursor, "language")
    val joinable = CursorHelper.getBoolean(cursor, "joinable")
    val allowedToComment = CursorHelper.getBoolean(cursor, "allowed_to_comment")
    val allowedToPost = CursorHelper.getBoolean(cursor, "allowed_to_post")
    val numberOfMembers = CursorHelper.getInt(cursor, "nr_members")
    val isJoined = CursorHelper.getBoolean(cursor, "joined")
    val pendingInvitation = CursorHelper.getBoolean(cursor, "pending_invitation")
    // A 0 or negative value from the row becomes null inside the Group constructor.
    val clubId = CursorHelper.getInt(cursor, "club_id")
    val thumbImage = CursorHelper.getString(cursor, "avatar")
    val headerImage = CursorHelper.getString(cursor, "header_image")

    return Group(id, name, description, language, joinable, allowedToComment, allowedToPost, numberOfMembers, isJoined, pendingInvitation, clubId, thumbImage, headerImage)
  }

  /**
   * Builds a Group from API JSON; allowedToComment counts as true only when it equals 1, while the
   * other flags are passed through unchanged.
   */
  override fun toEntity(jsonModel: GroupJsonModel): Group {
    var remoteClubId: Int? = null
    try {
      // A null clubId stays null; a value that toInt cannot parse raises NumberFormatException,
      // which is caught so the group is built without a club.
      remoteClubId = jsonModel.clubId?.toInt()
    } catch (e: NumberFormatException) {
      // a non-numeric club id leaves the group without a club
    }

    // Name and description are stored as plain text with HTML entities decoded, so "A &amp; B"
    // becomes "A & B".
    return Group(jsonModel.groupId, Html.fromHtml(jsonModel.name).toString(),
        Html.fromHtml(jsonModel.description).toString(), jsonModel.language,
        jsonModel.joinable, jsonModel.allowedToComment == 1, jsonModel.allowedToPost,
        jsonModel.nrMembers, jsonModel.joined, jsonModel.pendingInvitation,
        remoteClubId,
        jsonModel.avatar, jsonModel.headerImage)
  }

  /**
   * A null description, language, club id or image id is written as a SQL NULL rather than being
   * skipped.
   */
  override fun toContentValues(group: Group): ContentValues {
    val values = ContentValues()
    values.put("group_id", group.remoteId)
    values.put("name", group.name)
    values.put("descr", group.description)
    values.put("language", group.language)
    // Flags are written as 1 or 0, the same integers fromCursor reads back through getBoolean.
    values.put("joinable", if (group.isJoinable) 1 else 0)
    values.put("allowed_to_comment", if (group.isAllowedToComment) 1 else 0)
    values.put("allowed_to_post", if (group.isAllowedToPost) 1 else 0)
    values.put("nr_members", group.numberOfMembers)
    values.put("joined", if (group.isJoined) 1 else 0)
    values.put("pending_invitation", if (group.isPendingInvitation) 1 else 0)
    values.put("club_id", group.clubId)
    values.put("avatar", group.thumbImageId)
    values.put("header_image", group.headerImageId)

    return values
  }
}
