package velrato.android.common.domain.api.groupmember.jsonmodel

import com.squareup.moshi.JsonClass

/**
 * Used for parsing [GroupMember] from the API.
 */
@JsonClass(generateAdapter = true)
data class GroupMemberJsonModel(val user_id: Int,
                                val user_displayname: String,
                                val user_avatar: String,
                                val is_online: Boolean)
