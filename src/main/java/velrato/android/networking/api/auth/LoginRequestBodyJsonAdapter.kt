/*
 * Converts LoginRequestBody to and from JSON with Moshi, matching the three field names through a
 * prebuilt options table and handing each value to a shared string or int adapter. While reading,
 * a bitmask records which defaulted parameters were seen. When all of them were seen, the normal
 * constructor is used; otherwise a reflected synthetic constructor fills in the defaults. Writing
 * emits all three fields in a fixed order.
 */
package velrato.android.networking.api.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<LoginRequestBody>() {

    // region Fields

    private val options: JsonReader.Options = JsonReader.Options.of("username", "password", "privateClubGroupId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "username")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "privateClubGroupId")

    /**
     * The reflected defaults constructor is looked up on first need and then cached; volatile lets
     * other threads see the cached value.
     */
    @Volatile
    private var constructorRef: Constructor<LoginRequestBody>? = null

    // endregion Fields

    override fun toString(): String = "GeneratedJsonAdapter(LoginRequestBody)"

    /**
     * Reads one JSON object; unknown names are skipped, and a JSON null for any known field
     * throws.
     */
    override fun fromJson(reader: JsonReader): LoginRequestBody {
        // Json deserialiser
        reader.beginObject()

        var mUsername: String? = null
        var mPassword: String? = null

        // Starts at 0 rather than null; when the field is absent this value is still passed, but
        // the set mask bit makes the constructor use its own default.
        var mPrivateClubGroupId: Int? = 0

        // Mask of parameters left to default: bit value 4 stands for privateClubGroupId (parameter
        // index 2), and -1 means all bits are set.
        var subtype: Int = -1

        while (reader.hasNext()) {
            // selectName returns the matched name's index in options, or -1 for a name not in it.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and its value are skipped so the reader lines up on the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    mUsername = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                }

                1 -> {
                    mPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
                }

                2 -> {
                    mPrivateClubGroupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("privateClubGroupId", "privateClubGroupId", reader)
                    // Clear the bit of privateClubGroupId: its value was read.
                    subtype = subtype and 4.inv()
                }
            }
        }

        reader.endObject()
        // -1 with bit 4 cleared is -5, so this holds only when privateClubGroupId was read;
        // {"username":"a","password":"b"} leaves -1 and takes the else branch.
        if (subtype == -5) {
            // All parameters received, we can use the full constructor!
            return LoginRequestBody(
                username = mUsername ?: throw Util.missingProperty("username", "username", reader),
                password = mPassword ?: throw Util.missingProperty("password", "password", reader),
                privateClubGroupId = mPrivateClubGroupId!!
            )
        } else {
            // Some optional parameters missing, use the constructor that fills in the defaults.
            var creationFun = constructorRef
            if (creationFun == null) {
                // The synthetic defaults constructor takes the three parameters, an int mask and a
                // marker; the marker is passed as null.
                creationFun = LoginRequestBody::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = creationFun
            }

            // A missing username or password still throws, since neither has a default; the mask
            // makes privateClubGroupId fall back to 0.
            return creationFun!!.newInstance(
                mUsername ?: throw Util.missingProperty("username", "username", reader),
                mPassword ?: throw Util.missingProperty("password", "password", reader),
                mPrivateClubGroupId,
                subtype,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoginRequestBody?) {
        // Null is rejected rather than written as JSON null; nullSafe() wraps the adapter for
        // nullable values.
        if (value_ === null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }

        // Json serialiser
        writer.beginObject()

        // Fields are written in declaration order, each through its shared adapter.
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)

        writer.name("password")
        stringAdapter.toJson(writer, value_.password)

        writer.name("privateClubGroupId")
        intAdapter.toJson(writer, value_.privateClubGroupId)

        writer.endObject()
    }
}
