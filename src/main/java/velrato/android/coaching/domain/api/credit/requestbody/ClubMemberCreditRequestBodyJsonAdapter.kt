/*
 * Converts ClubMemberCreditRequestBody to and from JSON with Moshi's streaming reader and writer.
 * Reading matches each key against a fixed options table and collects values in local nullables.
 * Once the object closes it builds the body, rejecting any required field that was null or absent.
 * Writing emits all six fields in one fixed order. The adapters are fetched from the given Moshi
 * once at construction and are shared by both directions.
 */
package velrato.android.coaching.domain.api.credit.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ClubMemberCreditRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClubMemberCreditRequestBody>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must keep this same order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("member_id", "service_type",
            "credit_amount", "notes", "client_id", "valid_until")

    val memberIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "member_id")

    /**
     * This one String adapter serves service_type, notes and client_id in both directions; the
     * name passed is only the property it was requested for.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "service_type")

    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "credit_amount")

    val validUntilAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "valid_until")

    override fun toString(): String = "GeneratedJsonAdapter(ClubMemberCreditRequestBody)"

    /**
     * If a key appears twice, its last value wins, since each branch simply overwrites the local.
     */
    override fun fromJson(reader: JsonReader): ClubMemberCreditRequestBody {
        var member_id: Long? = null
        var service_type: String? = null
        var credit_amount: Int? = null
        var notes: String? = null
        var client_id: String? = null
        var valid_until: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> member_id = memberIdAdapter.fromJson(reader) ?: throw unexpectedNull("member_id",
                        "member_id", reader)

                1 -> service_type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("service_type",
                        "service_type", reader)

                2 -> credit_amount = intAdapter.fromJson(reader) ?: throw unexpectedNull("credit_amount",
                        "credit_amount", reader)

                3 -> notes = stringAdapter.fromJson(reader) ?: throw unexpectedNull("notes", "notes",
                        reader)

                4 -> client_id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("client_id",
                        "client_id", reader)

                // Unlike the other fields, a null here is kept, and an absent key also leaves
                // valid_until null.
                5 -> valid_until = validUntilAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for a name not in options, and the name and its whole
                    // value are then skipped, so {"member_id":5,"extra":[1]} reads member_id and
                    // ignores extra.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after endObject. An object lacking notes fails here with
        // missingProperty, while a notes of JSON null has already failed inside the loop with
        // unexpectedNull.
        return ClubMemberCreditRequestBody(
                member_id = member_id ?: throw missingProperty("member_id", "member_id", reader),
                service_type = service_type ?: throw missingProperty("service_type", "service_type",
                reader), credit_amount = credit_amount ?: throw missingProperty("credit_amount",
                "credit_amount", reader), notes = notes ?: throw missingProperty("notes", "notes",
                reader),
                client_id = client_id ?: throw missingProperty("client_id", "client_id", reader)
        ,
                valid_until = valid_until
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClubMemberCreditRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Fields are written in the options order, whatever order the reader accepted them in.
        writer.name("member_id")
        memberIdAdapter.toJson(writer, value_.member_id)
        writer.name("service_type")
        stringAdapter.toJson(writer, value_.service_type)
        writer.name("credit_amount")
        intAdapter.toJson(writer, value_.credit_amount)
        writer.name("notes")
        stringAdapter.toJson(writer, value_.notes)
        writer.name("client_id")
        stringAdapter.toJson(writer, value_.client_id)
        writer.name("valid_until")
        validUntilAdapter.toJson(writer, value_.valid_until)
        writer.endObject()
    }
}
