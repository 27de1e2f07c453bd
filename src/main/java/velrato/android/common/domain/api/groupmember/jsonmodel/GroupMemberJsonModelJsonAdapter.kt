/*
 * Reads and writes a group member's JSON object as GroupMemberJsonModel using Moshi. fromJson
 * matches each key against fieldOptions and hands its value to a typed adapter created once in the
 * constructor. Once the object ends, it builds the model only if all four fields were present and
 * non-null. toJson emits the four keys in a fixed order. Unknown keys are skipped.
 */
package velrato.android.common.domain.api.groupmember.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for adapting [GroupMemberJsonModel].
 */
class GroupMemberJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<GroupMemberJsonModel>() {

    /**
     * A name's position in this list is its branch number in fromJson's when, so the two must
     * change together.
     */
    private val fieldOptions: JsonReader.Options = JsonReader.Options.of("user_id", "user_displayname", "user_avatar", "is_online")

    private val userIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "user_id")

    /**
     * This adapter is shared by user_displayname and user_avatar, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "user_displayname")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "is_online")

    override fun fromJson(reader: JsonReader): GroupMemberJsonModel? {
        reader.beginObject()
        var user_id: Int? = null
        var user_displayname: String? = null
        var user_avatar: String? = null
        var is_online: Boolean? = null
        while (reader.hasNext()) {
            // For example, with {"user_id":7,"extra":1,...}, "user_id" selects 0 and is parsed,
            // while "extra" selects -1 and is discarded along with its value.
            when(reader.selectName(fieldOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails at once through unexpectedNull, which is given
                    // the reader so it can report the location.
                    user_id = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                }
                1 -> {
                    user_displayname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_displayname", "user_displayname", reader)
                }
                2 -> {
                    user_avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_avatar", "user_avatar", reader)
                }
                3 -> {
                    is_online = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_online", "is_online", reader)
                }
            }
        }
        reader.endObject()
        // A missing key is caught only here, after endObject. For example, an object without
        // is_online fails on is_online even though the other three fields parsed.
        return GroupMemberJsonModel(
                user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
                user_displayname = user_displayname ?: throw Util.missingProperty("user_displayname", "user_displayname", reader),
                user_avatar = user_avatar ?: throw Util.missingProperty("user_avatar", "user_avatar", reader),
                is_online = is_online ?: throw Util.missingProperty("is_online", "is_online", reader))
    }

    override fun toJson(writer: JsonWriter, value: GroupMemberJsonModel?) {
        // Writing null is refused; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        userIdAdapter.toJson(writer, value.user_id)
        writer.name("user_displayname")
        stringAdapter.toJson(writer, value.user_displayname)
        writer.name("user_avatar")
        stringAdapter.toJson(writer, value.user_avatar)
        writer.name("is_online")
        booleanAdapter.toJson(writer, value.is_online)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GroupMemberJsonModel)"
}
