/*
 * Converts member notes between JSON objects and MemberNoteJsonModel with Moshi. Reading matches
 * each key against a fixed option list, reads the value with a shared adapter for its type, and
 * skips unknown keys. Seven fields must be present and non-null, while from_user_avatar and
 * from_user_id may be absent or null. Writing emits all nine keys in option order.
 */
package velrato.android.coaching.domain.api.note.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class MemberNoteJsonModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<MemberNoteJsonModel>() {
  /**
   * Each name's position here is the index selectName returns in fromJson, so reordering this list
   * means renumbering the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("note_id", "member_id",
      "timestamp", "note_text", "note_type", "from_user_avatar", "from_user_name", "from_user_id",
      "deleted")

  /**
   * One Long adapter serves note_id, member_id and timestamp; the name passed only labels Moshi's
   * error if no adapter is found.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "note_id")

  /**
   * Shared by note_text, note_type and from_user_name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "note_text")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "from_user_avatar")

  /**
   * javaObjectType requests the boxed Long, whose adapter returns null for a JSON null instead of
   * failing like the primitive one.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "from_user_id")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "deleted")

  public override fun fromJson(reader: JsonReader): MemberNoteJsonModel {
    // Each local stays null until its key is read, which lets the constructor call tell a missing
    // key from a present one.
    var note_id: Long? = null
    var member_id: Long? = null
    var timestamp: Long? = null
    var note_text: String? = null
    var note_type: String? = null
    var from_user_avatar: String? = null
    var from_user_name: String? = null
    var from_user_id: Long? = null
    var deleted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, the key "note_type" selects index 4, while an unknown key such as "color"
      // selects -1 and is skipped.
      when (reader.selectName(options)) {
        0 -> note_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("note_id", "note_id",
            reader)
        1 -> member_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member_id",
            "member_id", reader)
        2 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
        3 -> note_text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("note_text",
            "note_text", reader)
        4 -> note_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("note_type",
            "note_type", reader)
        // A JSON null and a missing key both leave the avatar null without an error.
        5 -> from_user_avatar = nullableStringAdapter.fromJson(reader)
        6 -> from_user_name = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("from_user_name", "from_user_name", reader)
        // Like the avatar, from_user_id accepts null and stays null when absent.
        7 -> from_user_id = nullableLongAdapter.fromJson(reader)
        8 -> deleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted", "deleted",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only here, after endObject. A note lacking "deleted" therefore
    // fails with a missing-property error only once the whole object is consumed, and a repeated
    // key keeps its last value.
    return MemberNoteJsonModel(
        note_id = note_id ?: throw Util.missingProperty("note_id", "note_id", reader),
        member_id = member_id ?: throw Util.missingProperty("member_id", "member_id", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        note_text = note_text ?: throw Util.missingProperty("note_text", "note_text", reader),
        note_type = note_type ?: throw Util.missingProperty("note_type", "note_type", reader),
        from_user_avatar = from_user_avatar,
        from_user_name = from_user_name ?: throw Util.missingProperty("from_user_name",
            "from_user_name", reader),
        from_user_id = from_user_id,
        deleted = deleted ?: throw Util.missingProperty("deleted", "deleted", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MemberNoteJsonModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in the same order as options, and the two nullable fields are passed on
    // even when null.
    writer.beginObject()
    writer.name("note_id")
    longAdapter.toJson(writer, value_.note_id)
    writer.name("member_id")
    longAdapter.toJson(writer, value_.member_id)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("note_text")
    stringAdapter.toJson(writer, value_.note_text)
    writer.name("note_type")
    stringAdapter.toJson(writer, value_.note_type)
    writer.name("from_user_avatar")
    nullableStringAdapter.toJson(writer, value_.from_user_avatar)
    writer.name("from_user_name")
    stringAdapter.toJson(writer, value_.from_user_name)
    writer.name("from_user_id")
    nullableLongAdapter.toJson(writer, value_.from_user_id)
    writer.name("deleted")
    booleanAdapter.toJson(writer, value_.deleted)
    writer.endObject()
  }

  /**
   * The capacity 41 is the exact length: 21 characters for the prefix, 19 for the type name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MemberNoteJsonModel").append(')') }
}
