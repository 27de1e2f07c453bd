/*
 * Maps one notification between JSON and NotificationJsonModel. It has four required strings
 * (guid, text, image, deeplink) and four optional values (viewed, clicked, deleted as Booleans,
 * timestamp as a Long) that the class can default. fromJson records in a bit mask which optional
 * keys appeared. When all four appeared it uses the plain constructor; otherwise it uses a
 * reflective constructor that applies defaults for the bits still set. That constructor is looked
 * up once and cached in constructorRef. toJson always writes all eight keys.
 */
package velrato.android.virtuagym.domain.api.notification.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationJsonModel>() {
    /**
     * The index of each name is the branch number in fromJson's when, and indexes 4 to 7 match
     * mask bits 4 to 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "guid", "text", "image", "deeplink", "viewed", "clicked", "deleted", "timestamp")

    /**
     * Shared by all four required string fields; only the field name given here differs from the
     * others.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "guid")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "viewed")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "timestamp")

    @Volatile
    private var constructorRef: Constructor<NotificationJsonModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(NotificationJsonModel)"

    override fun fromJson(reader: JsonReader): NotificationJsonModel {
        var guid: String? = null
        var text: String? = null
        var image: String? = null
        var deeplink: String? = null
        // These false and 0L starting values are placeholders so the locals are never null; when a
        // key is absent its mask bit stays set and the defaults constructor ignores the
        // placeholder.
        var viewed: Boolean? = false
        var clicked: Boolean? = false
        var deleted: Boolean? = false
        var timestamp: Long? = 0L
        // Bits 4 to 7 stand for viewed, clicked, deleted and timestamp; a bit is cleared once its
        // value was read, so the constructor does not apply that default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The four strings have no mask bit and no default, so each one fails either here
                // on null or after the loop if it is missing.
                0 -> guid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guid", "guid", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                2 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                3 -> deeplink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deeplink", "deeplink", reader)
                4 -> {
                    viewed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewed", "viewed", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    clicked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clicked", "clicked", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    deleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted", "deleted", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff0f means bits 4 to 7 are all cleared. Example: JSON with only viewed and
        // timestamp gives -1 & ~0x10 & ~0x80 = 0xffffff6f, so control goes to the defaults branch
        // and the class defaults clicked and deleted.
        if (mask0 == 0xffffff0f.toInt()) {
            return NotificationJsonModel(
                guid = guid ?: throw Util.missingProperty("guid", "guid", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                deeplink = deeplink ?: throw Util.missingProperty("deeplink", "deeplink", reader),
                viewed = viewed as Boolean,
                clicked = clicked as Boolean,
                deleted = deleted as Boolean,
                timestamp = timestamp as Long
            )
        } else {
            // The defaults constructor takes the mask and a marker; it is resolved once and reused.
            val localConstructor: Constructor<NotificationJsonModel> = this.constructorRef
                ?: NotificationJsonModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the declared parameter types: eight values, then the mask as an
            // int, then null for the marker parameter.
            return localConstructor.newInstance(
                guid ?: throw Util.missingProperty("guid", "guid", reader),
                text ?: throw Util.missingProperty("text", "text", reader),
                image ?: throw Util.missingProperty("image", "image", reader),
                deeplink ?: throw Util.missingProperty("deeplink", "deeplink", reader),
                viewed,
                clicked,
                deleted,
                timestamp,
                mask0,
                null
            )
        }
    }

    /**
     * Unlike fromJson, this writes every optional field even if it equals its default, so the
     * output always has eight keys.
     */
    override fun toJson(writer: JsonWriter, value: NotificationJsonModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("guid")
        stringAdapter.toJson(writer, value.guid)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value.deeplink)
        writer.name("viewed")
        booleanAdapter.toJson(writer, value.viewed)
        writer.name("clicked")
        booleanAdapter.toJson(writer, value.clicked)
        writer.name("deleted")
        booleanAdapter.toJson(writer, value.deleted)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }
}
