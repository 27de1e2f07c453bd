/*
 * Converts the club-services response envelope between JSON and ClubServicesApiResponse. The
 * envelope holds three numeric status fields, a status message and a "result" list of
 * ClubServiceJsonModel. fromJson fills a default-constructed response in whatever key order
 * arrives and skips unknown keys. toJson writes all five keys in the order of the options list.
 * Result elements are handled by the adapter that the Moshi instance supplies for
 * ClubServiceJsonModel.
 */
package velrato.android.common.domain.api.club.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.common.domain.api.club.jsonmodel.ClubServiceJsonModel

/**
 * Reads the envelope and its "result" list of services; absent keys keep their defaults.
 */
class ClubServicesApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClubServicesApiResponse>() {
    /**
     * Positions 0 to 4 in this list are the numbers matched in fromJson, so the two must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result_count", "statuscode", "timestamp", "statusmessage", "result")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "result_count")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "statuscode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "statusmessage")

    /**
     * Typed non-null, so a JSON null for "result" is rejected, while a missing "result" keeps the
     * constructor default and an empty array gives an empty list.
     */
    private val listOfClubServiceJsonModelAdapter: JsonAdapter<List<ClubServiceJsonModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, ClubServiceJsonModel::class.java), emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(ClubServicesApiResponse)"

    override fun fromJson(reader: JsonReader): ClubServicesApiResponse {
        // Keys that are absent keep the defaults of the no-argument constructor.
        val value = ClubServicesApiResponse()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // result_count and timestamp share longAdapter, and statuscode uses intAdapter. A
                // value such as 2147483648 for statuscode is outside Int and fails the read.
                0 -> value.result_count = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result_count", "result_count", reader)
                1 -> value.statuscode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statuscode", "statuscode", reader)
                2 -> value.timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                3 -> value.statusmessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusmessage", "statusmessage", reader)
                4 -> value.result = listOfClubServiceJsonModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    // The unmatched name must be consumed before its value, or skipValue would act
                    // on the name instead.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: ClubServicesApiResponse?) {
        // Callers that may pass null must use nullSafe(), which writes JSON null before this
        // method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result_count")
        longAdapter.toJson(writer, value.result_count)
        writer.name("statuscode")
        intAdapter.toJson(writer, value.statuscode)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("statusmessage")
        stringAdapter.toJson(writer, value.statusmessage)
        writer.name("result")
        listOfClubServiceJsonModelAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
