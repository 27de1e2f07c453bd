/*
 * Converts LoginResult to and from a JSON object with Moshi. fromJson reads the keys in any order,
 * matches each one by its index in options and skips unknown keys. accessToken must be present and
 * non-null, while refreshToken may be absent or null. toJson writes both fields in a fixed order.
 */
package velrato.android.networking.api.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginResultJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResult>() {
    /**
     * selectName returns an index into this list (0 for accessToken, 1 for refreshToken), and the
     * cases in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "refreshToken")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "refreshToken")

    override fun toString(): String = "GeneratedJsonAdapter(LoginResult)"

    override fun fromJson(reader: JsonReader): LoginResult {
        var accessToken: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for accessToken fails here at once; a missing key is
                // caught only after the loop.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
                        "accessToken", reader)
                1 -> refreshToken = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Duplicate keys are not rejected, so the last value read for each field wins.
        return LoginResult(
                accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken",
                        reader),
                refreshToken = refreshToken
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("refreshToken")
        nullableStringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }
}
