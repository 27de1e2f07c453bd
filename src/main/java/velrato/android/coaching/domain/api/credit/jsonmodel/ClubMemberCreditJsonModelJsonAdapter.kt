/*
 * Converts ClubMemberCreditJsonModel to and from JSON with Moshi. fromJson reads one object,
 * matches keys by index against the options table, and collects the values in nullable locals. It
 * then builds the model, throwing if any of the six keys was absent. Unlike the history adapter,
 * every field here is required, so a JSON null for any known key throws at once. toJson writes the
 * six keys back in a fixed order.
 */
package velrato.android.coaching.domain.api.credit.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClubMemberCreditJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ClubMemberCreditJsonModel>() {

    override fun toString(): String {
        return "GeneratedJsonAdapter(ClubMemberCreditJsonModel)"
    }

    /**
     * Index order must match fromJson: 0 is club_id, 5 is service_name, and -1 is any key not
     * listed.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "club_id", "member_id", "credit_amount", "service_type", "credit_unlimited", "service_name"
    )

    /**
     * One Long adapter serves both club_id and member_id.
     */
    @JvmField
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "club_id")
    @JvmField
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "credit_amount")
    /**
     * Reused for both service_type and service_name.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "service_type")
    @JvmField
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "credit_unlimited")

    /**
     * Keys may arrive in any order. A repeated key keeps its last value, and unknown keys are
     * dropped.
     */
    override fun fromJson(reader: JsonReader): ClubMemberCreditJsonModel? {
        reader.beginObject()
        var clubId: Long? = null
        var memberId: Long? = null
        var creditAmount: Int? = null
        var serviceType: String? = null
        var creditUnlimited: Boolean? = null
        var serviceName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The value must be skipped along with the name, or the next selectName would
                    // read a value as a key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws unexpectedNull at once, so the null never reaches the
                    // non-null constructor parameter.
                    clubId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("club_id", "club_id", reader)
                }
                1 -> {
                    memberId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member_id", "member_id", reader)
                }
                2 -> {
                    creditAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("credit_amount", "credit_amount", reader)
                }
                3 -> {
                    serviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("service_type", "service_type", reader)
                }
                4 -> {
                    // A JSON null for the unlimited flag throws too; there is no default of false.
                    creditUnlimited = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("credit_unlimited", "credit_unlimited", reader)
                }
                5 -> {
                    serviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("service_name", "service_name", reader)
                }
            }
        }
        // The missing-key checks below run only after the object is fully consumed. For example,
        // {"club_id":1,"member_id":2} is read to its end and then throws missingProperty for
        // credit_amount, the first absent key checked.
        reader.endObject()
        return ClubMemberCreditJsonModel(
            clubId ?: throw Util.missingProperty("club_id", "club_id", reader),
            memberId ?: throw Util.missingProperty("member_id", "member_id", reader),
            creditAmount ?: throw Util.missingProperty("credit_amount", "credit_amount", reader),
            serviceType ?: throw Util.missingProperty("service_type", "service_type", reader),
            creditUnlimited ?: throw Util.missingProperty("credit_unlimited", "credit_unlimited", reader),
            serviceName ?: throw Util.missingProperty("service_name", "service_name", reader)
        )
    }

    /**
     * Throws on a null model. Writing null needs this adapter wrapped in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ClubMemberCreditJsonModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table.
        writer.beginObject()
        writer.name("club_id")
        longAdapter.toJson(writer, value.club_id)
        writer.name("member_id")
        longAdapter.toJson(writer, value.member_id)
        writer.name("credit_amount")
        intAdapter.toJson(writer, value.credit_amount)
        writer.name("service_type")
        stringAdapter.toJson(writer, value.service_type)
        writer.name("credit_unlimited")
        booleanAdapter.toJson(writer, value.credit_unlimited)
        writer.name("service_name")
        stringAdapter.toJson(writer, value.service_name)
        writer.endObject()
    }
}
