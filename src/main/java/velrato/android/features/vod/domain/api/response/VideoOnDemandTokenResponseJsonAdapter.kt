/*
 * Reads and writes VideoOnDemandTokenResponse as a JSON object with the keys access_token,
 * expires_in and token_type, all required and none allowed to be null. fromJson accepts the keys
 * in any order, skips unknown ones and builds the response only after the object closes; toJson
 * writes all three keys in a fixed order.
 */
package velrato.android.features.vod.domain.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class VideoOnDemandTokenResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<VideoOnDemandTokenResponse>() {
    /**
     * selectName returns a position in this list, and the when branches depend on it: 0 is
     * access_token, 1 is expires_in, 2 is token_type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "expires_in", "token_type")

    /**
     * Serves both string fields, access_token and token_type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "access_token")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "expires_in")

    override fun toString(): String = "GeneratedJsonAdapter(VideoOnDemandTokenResponse)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): VideoOnDemandTokenResponse {
        var accessToken: String? = null
        var expiresIn: Int? = null
        var tokenType: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its value are consumed, which keeps
                    // the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with JSON null fails here, while a key that is absent
                // fails later, in the constructor call.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("access_token",
                    "access_token", reader)
                1 -> expiresIn = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expires_in",
                    "expires_in", reader)
                2 -> tokenType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token_type",
                    "token_type", reader)
            }
        }

        reader.endObject()

        // Missing keys are checked in parameter order, so if none of the three keys is present,
        // the error names access_token.
        return VideoOnDemandTokenResponse(
            access_token = accessToken ?: throw Util.missingProperty("access_token", "access_token",
                reader),
            expires_in = expiresIn ?: throw Util.missingProperty("expires_in", "expires_in", reader),
            token_type = tokenType ?: throw Util.missingProperty("token_type", "token_type", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: VideoOnDemandTokenResponse?) {
        // A null response is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.access_token)

        writer.name("expires_in")
        intAdapter.toJson(writer, value_.expires_in)

        writer.name("token_type")
        stringAdapter.toJson(writer, value_.token_type)

        writer.endObject()
    }
}
