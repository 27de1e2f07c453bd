/*
 * Converts MessageJsonModel to and from JSON with Moshi, one key per property. Reading walks the
 * object once, matches each key by its index in options, decodes it with the shared int, string or
 * boolean adapter and clears that index's bit in a mask. If every key was seen, the primary
 * constructor is called; otherwise a cached reflective constructor receives the mask, so Kotlin
 * fills each unseen property with its default. Writing always emits all fourteen keys in one fixed
 * order.
 */
package velrato.android.common.domain.api.message.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<MessageJsonModel>() {
    /**
     * The position of each name is both the index selectName returns and the bit position in
     * fromJson's mask, so reordering or inserting names means renumbering the when branches and
     * their bits together.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("message_id", "message", "user_id", "user_avatar", "user_displayname",
                    "nr_comments", "nr_likes", "user_liked", "timestamp", "video_url", "image", "image_width",
                    "image_height", "posted_by_employee")

    /**
     * Shared by all eight Int properties, message_id through image_height.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "message_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "posted_by_employee")

    @Volatile
    private var constructorRef: Constructor<MessageJsonModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MessageJsonModel)"

    override fun fromJson(reader: JsonReader): MessageJsonModel {
        // Locals start at the same values as the class defaults, so a missing key yields the same
        // field value on either construction path.
        var message_id = 0
        var message = ""
        var user_id = 0
        var user_avatar = ""
        var user_displayname = ""
        var nr_comments = 0
        var nr_likes = 0
        var user_liked = 0
        var timestamp = 0
        var video_url = ""
        var image = ""
        var image_width = 0
        var image_height = 0
        var posted_by_employee = false
        // Bit i stands for options index i. -1 sets every bit, meaning every property still needs
        // its default, and each key that is read clears its bit.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            // Keys may arrive in any order; a repeated key is decoded again, and its later value
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws a JsonDataException naming the property rather
                    // than falling back to the default; only an absent key gets the default.
                    message_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message_id", "message_id", reader)
                    // 1.inv() is all ones except bit 0, so this clears only message_id's bit; each
                    // later branch clears the bit for its own index the same way.
                    mask = mask and 1.inv()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    user_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    user_avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_avatar", "user_avatar", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    user_displayname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_displayname", "user_displayname", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    nr_comments = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nr_comments", "nr_comments", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    nr_likes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nr_likes", "nr_likes", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    user_liked = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_liked", "user_liked", reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    timestamp = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    video_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video_url", "video_url", reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    image_width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image_width", "image_width", reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    image_height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image_height", "image_height", reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    posted_by_employee = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posted_by_employee", "posted_by_employee", reader)
                    mask = mask and 8192.inv()
                }
            }
        }
        reader.endObject()
        // -16384 is -1 with the low 14 bits cleared, so it means all fourteen keys were seen. For
        // example, JSON holding only message_id and message leaves mask = -1 and 1.inv() and
        // 2.inv() = -4, so the else branch runs.
        return if (mask == -16384) {
            MessageJsonModel(message_id, message, user_id, user_avatar, user_displayname, nr_comments, nr_likes,
                    user_liked, timestamp, video_url, image, image_width, image_height, posted_by_employee)
        } else {
            // Looks up the constructor whose parameters are the fourteen properties plus an Int
            // mask and a marker; Kotlin uses the default for each parameter whose mask bit is
            // still set.
            val constructorRef = this.constructorRef
                    ?: MessageJsonModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also {
                                this.constructorRef = it
                            }
            // With mask -4 from the example, bits 2 through 13 are still set, so every property
            // except message_id and message takes its default; the trailing null fills the marker
            // parameter.
            constructorRef.newInstance(message_id, message, user_id, user_avatar, user_displayname, nr_comments,
                    nr_likes, user_liked, timestamp, video_url, image, image_width, image_height, posted_by_employee,
                    mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MessageJsonModel?) {
        // A null model is refused rather than written as JSON null; a caller that needs null
        // output must wrap this adapter with nullSafe.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Every property is written, defaults included, so a model read from sparse JSON is
        // written back with all fourteen keys present.
        writer.beginObject()
        writer.name("message_id")
        intAdapter.toJson(writer, value.message_id)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("user_id")
        intAdapter.toJson(writer, value.user_id)
        writer.name("user_avatar")
        stringAdapter.toJson(writer, value.user_avatar)
        writer.name("user_displayname")
        stringAdapter.toJson(writer, value.user_displayname)
        writer.name("nr_comments")
        intAdapter.toJson(writer, value.nr_comments)
        writer.name("nr_likes")
        intAdapter.toJson(writer, value.nr_likes)
        writer.name("user_liked")
        intAdapter.toJson(writer, value.user_liked)
        writer.name("timestamp")
        intAdapter.toJson(writer, value.timestamp)
        writer.name("video_url")
        stringAdapter.toJson(writer, value.video_url)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("image_width")
        intAdapter.toJson(writer, value.image_width)
        writer.name("image_height")
        intAdapter.toJson(writer, value.image_height)
        writer.name("posted_by_employee")
        booleanAdapter.toJson(writer, value.posted_by_employee)
        writer.endObject()
    }
}
