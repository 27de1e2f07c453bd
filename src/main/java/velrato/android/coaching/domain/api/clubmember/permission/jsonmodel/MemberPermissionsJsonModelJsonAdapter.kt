/*
 * Converts MemberPermissionsJsonModel to and from a JSON object whose only read key is
 * member_permissions, a list of strings decoded by a list adapter taken from the given Moshi.
 * Unknown keys are skipped, and the value must be present and non-null, so {"member_permissions":
 * []} yields an empty list while {} or a null value throws.
 */
package velrato.android.coaching.domain.api.clubmember.permission.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MemberPermissionsJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<MemberPermissionsJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("member_permissions")

    private val memberPermissionsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "member_permissions")

    override fun fromJson(reader: JsonReader): MemberPermissionsJsonModel? {
        var memberPermissions: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName returns 0 only for member_permissions; a repeated key overwrites the
                // earlier list.
                0 -> memberPermissions =
                    memberPermissionsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("member_permissions", "member_permissions", reader)
                -1 -> {
                    // Both the unmatched name and its value, including any nested object or array,
                    // must be consumed before the loop reads the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MemberPermissionsJsonModel(
            member_permissions = memberPermissions ?: throw
                Util.missingProperty("member_permissions", "member_permissions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MemberPermissionsJsonModel?) {
        // Null values must go through nullSafe(), which handles them before this method is
        // reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("member_permissions")
        memberPermissionsAdapter.toJson(writer, value.member_permissions)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("MemberPermissionsJsonModel").append(')')
    }
}
