/*
 * Converts ClubMemberCreditHistoryJsonModel to and from JSON with Moshi. fromJson matches each key
 * against the options table, stores the value in a nullable local, and builds the model only after
 * the whole object is read. A required key that is absent or null makes it throw; note alone may
 * be missing. toJson writes all six keys in a fixed order through the same per-type adapters.
 */
package velrato.android.coaching.domain.api.credit.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClubMemberCreditHistoryJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ClubMemberCreditHistoryJsonModel>() {

    override fun toString(): String {
        return "GeneratedJsonAdapter(ClubMemberCreditHistoryJsonModel)"
    }

    /**
     * The order here fixes the numbers in fromJson: selectName gives 0 for "change" through 5 for
     * "is_unlimited", and -1 for any other key.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "change", "new_amount", "note", "editor_name", "timestamp", "is_unlimited"
    )

    /**
     * Shared by change and new_amount, which are both Int.
     */
    @JvmField
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "change")
    @JvmField
    val noteAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "note")
    @JvmField
    val editorNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "editor_name")
    @JvmField
    val timestampAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "timestamp")
    @JvmField
    val isUnlimitedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "is_unlimited")

    /**
     * Keys may come in any order. If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ClubMemberCreditHistoryJsonModel? {
        reader.beginObject()
        var change: Int? = null
        var newAmount: Int? = null
        var note: String? = null
        var editorName: String? = null
        var timestamp: Long? = null
        var isUnlimited: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped so that the reader sits on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here and names the field, instead of failing
                    // later in the constructor.
                    change = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("change", "change", reader)
                }
                1 -> {
                    newAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("new_amount", "new_amount", reader)
                }
                2 -> {
                    // There is no null check, so an explicit null and an absent key both leave
                    // note null.
                    note = noteAdapter.fromJson(reader)
                }
                3 -> {
                    editorName = editorNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("editor_name", "editor_name", reader)
                }
                4 -> {
                    timestamp = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                }
                5 -> {
                    isUnlimited = isUnlimitedAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("is_unlimited", "is_unlimited", reader)
                }
            }
        }
        // The required-key checks run after the closing brace is read. For example, an object with
        // no is_unlimited key is read to its end and then throws missingProperty for is_unlimited.
        reader.endObject()
        return ClubMemberCreditHistoryJsonModel(
            change ?: throw Util.missingProperty("change", "change", reader),
            newAmount ?: throw Util.missingProperty("new_amount", "new_amount", reader),
            note,
            editorName ?: throw Util.missingProperty("editor_name", "editor_name", reader),
            timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            isUnlimited ?: throw Util.missingProperty("is_unlimited", "is_unlimited", reader)
        )
    }

    /**
     * A null model is rejected outright. Callers that must write null need to wrap this adapter in
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ClubMemberCreditHistoryJsonModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are always written, note included even when it is null.
        writer.beginObject()
        writer.name("change")
        intAdapter.toJson(writer, value.change)
        writer.name("new_amount")
        intAdapter.toJson(writer, value.new_amount)
        writer.name("note")
        noteAdapter.toJson(writer, value.note)
        writer.name("editor_name")
        editorNameAdapter.toJson(writer, value.editor_name)
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value.timestamp)
        writer.name("is_unlimited")
        isUnlimitedAdapter.toJson(writer, value.is_unlimited)
        writer.endObject()
    }
}
