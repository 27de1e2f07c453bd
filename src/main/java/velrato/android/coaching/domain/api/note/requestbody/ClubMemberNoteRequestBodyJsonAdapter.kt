/*
 * Converts ClubMemberNoteRequestBody to and from a JSON object with six keys. When reading, it
 * gathers each known key into a nullable local, skips unknown keys and builds the body once the
 * object closes. The two ids accept both null and absence. The other four fields reject an
 * explicit null and a missing key with different errors. When writing, it emits all six keys in a
 * fixed order.
 */
package velrato.android.coaching.domain.api.note.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClubMemberNoteRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClubMemberNoteRequestBody>() {
    /**
     * These positions must match the when branches below, from 0 for note_id to 5 for deleted.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("note_id", "member_id",
            "note_text", "note_type", "timestamp_edit", "deleted")

    /**
     * Both note_id and member_id use this adapter, and they are the only fields whose null is kept
     * rather than rejected.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "note_id")

    /**
     * Both note_text and note_type use this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "note_text")

    private val timestampEditAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "timestamp_edit")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "deleted")

    override fun fromJson(reader: JsonReader): ClubMemberNoteRequestBody {
        // Each local stays null until its key is read, which is how a missing key is detected
        // after the loop.
        var note_id: Long? = null
        var member_id: Long? = null
        var note_text: String? = null
        var note_type: String? = null
        var timestamp_edit: Long? = null
        var deleted: Int? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null and a missing key both leave null here, so the result cannot
                // tell the two cases apart.
                0 -> note_id = nullableLongAdapter.fromJson(reader)
                1 -> member_id = nullableLongAdapter.fromJson(reader)
                // A JSON null for this required field throws at once, before the rest of the
                // object is read.
                2 -> note_text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("note_text", "note_text", reader)
                3 -> note_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("note_type", "note_type", reader)
                4 -> timestamp_edit = timestampEditAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("timestamp_edit", "timestamp_edit", reader)
                5 -> deleted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted", "deleted", reader)
            }
        }
        reader.endObject()
        // For example, {"note_text":"a","note_type":"b","timestamp_edit":5,"deleted":0} builds a
        // body with both ids null, while leaving out deleted throws a missing-property error.
        return ClubMemberNoteRequestBody(
                note_id = note_id,
                member_id = member_id,
                note_text = note_text ?: throw Util.missingProperty("note_text", "note_text", reader),
                note_type = note_type ?: throw Util.missingProperty("note_type", "note_type", reader),
                timestamp_edit = timestamp_edit ?: throw Util.missingProperty("timestamp_edit", "timestamp_edit", reader),
                deleted = deleted ?: throw Util.missingProperty("deleted", "deleted", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ClubMemberNoteRequestBody?) {
        // A null body is refused here, so callers must wrap the adapter with nullSafe() to write
        // one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("note_id")
        nullableLongAdapter.toJson(writer, value.note_id)
        writer.name("member_id")
        nullableLongAdapter.toJson(writer, value.member_id)
        writer.name("note_text")
        stringAdapter.toJson(writer, value.note_text)
        writer.name("note_type")
        stringAdapter.toJson(writer, value.note_type)
        writer.name("timestamp_edit")
        timestampEditAdapter.toJson(writer, value.timestamp_edit)
        writer.name("deleted")
        intAdapter.toJson(writer, value.deleted)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ClubMemberNoteRequestBody)"
}
