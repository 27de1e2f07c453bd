/*
 * Converts RefreshResponse to and from a JSON object with seven keys using Moshi. fromJson matches
 * each name against options by index, skips unknown names, and fails at once when a known key
 * holds null. Keys that never appear are reported after the object ends. toJson writes all seven
 * keys in one fixed order, with one shared adapter for the strings and one for the ints.
 */
package velrato.android.vg_oauth.domain.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads the token endpoint's reply; all seven fields must be present and non-null.
 */
class RefreshResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshResponse>() {
    /**
     * The position of each name here is the index the when in fromJson branches on, so a new key
     * has to go at the end with a branch of that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("refresh_token", "expires_in", "access_token",
        "refresh_expires_in", "token_type", "session_state", "scope")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "refresh_token")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "expires_in")

    override fun toString(): String = "GeneratedJsonAdapter(RefreshResponse)"

    /**
     * A local left at null means its key has not appeared yet, which is how missing keys are found
     * once the object ends.
     */
    override fun fromJson(reader: JsonReader): RefreshResponse {
        var refresh_token: String? = null
        var expires_in: Int? = null
        var access_token: String? = null
        var refresh_expires_in: Int? = null
        var token_type: String? = null
        var session_state: String? = null
        var scope: String? = null
        reader.beginObject()
        // A key that appears twice is read twice, and the later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> refresh_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refresh_token", "refresh_token", reader)
                1 -> expires_in = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expires_in", "expires_in", reader)
                2 -> access_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("access_token", "access_token", reader)
                3 -> refresh_expires_in = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("refresh_expires_in", "refresh_expires_in", reader)
                4 -> token_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token_type", "token_type", reader)
                5 -> session_state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session_state", "session_state", reader)
                6 -> scope = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scope", "scope", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A reply that lacks only "scope" still fails here, even if the other six keys were read
        // without error.
        return RefreshResponse(
            refresh_token = refresh_token ?: throw Util.missingProperty("refresh_token", "refresh_token", reader),
            expires_in = expires_in ?: throw Util.missingProperty("expires_in", "expires_in", reader),
            access_token = access_token ?: throw Util.missingProperty("access_token", "access_token", reader),
            refresh_expires_in = refresh_expires_in ?: throw Util.missingProperty("refresh_expires_in", "refresh_expires_in", reader),
            token_type = token_type ?: throw Util.missingProperty("token_type", "token_type", reader),
            session_state = session_state ?: throw Util.missingProperty("session_state", "session_state", reader),
            scope = scope ?: throw Util.missingProperty("scope", "scope", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RefreshResponse?) {
        // A null value is rejected; writing a nullable response needs the adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the keys in the same order as options, each through the adapter that matches its
        // type.
        writer.beginObject()
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refresh_token)
        writer.name("expires_in")
        intAdapter.toJson(writer, value.expires_in)
        writer.name("access_token")
        stringAdapter.toJson(writer, value.access_token)
        writer.name("refresh_expires_in")
        intAdapter.toJson(writer, value.refresh_expires_in)
        writer.name("token_type")
        stringAdapter.toJson(writer, value.token_type)
        writer.name("session_state")
        stringAdapter.toJson(writer, value.session_state)
        writer.name("scope")
        stringAdapter.toJson(writer, value.scope)
        writer.endObject()
    }
}
