/*
 * Converts MemberNotePostResponseJsonModel to and from a JSON object with one required note_id
 * number. When reading, it matches each key against the options table, sends note_id to the long
 * adapter and skips every other key. It builds the model only after the object is closed. When
 * writing, it emits the same single key.
 */
package velrato.android.coaching.domain.api.note.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MemberNotePostResponseJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MemberNotePostResponseJsonModel>() {
    /**
     * Index 0 here is the when branch for note_id, and any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("note_id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "note_id")

    override fun fromJson(reader: JsonReader): MemberNotePostResponseJsonModel {
        var note_id: Long? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If note_id appears more than once, each value overwrites the one before, so the
                // last value wins.
                0 -> note_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("note_id",
                        "note_id", reader)
            }
        }
        reader.endObject()
        // A null local at this point means the key never appeared, because a null value already
        // threw above.
        return MemberNotePostResponseJsonModel(
                note_id = note_id ?: throw Util.missingProperty("note_id", "note_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MemberNotePostResponseJsonModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("note_id")
        longAdapter.toJson(writer, value.note_id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MemberNotePostResponseJsonModel)"
}
