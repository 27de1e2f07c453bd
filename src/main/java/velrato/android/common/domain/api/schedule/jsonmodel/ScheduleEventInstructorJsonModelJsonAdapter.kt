/*
 * Converts the instructor record to and from a JSON object with four snake_case keys. fromJson
 * matches each key, parses it, and clears one mask bit per field found. The mask then chooses
 * between the plain constructor and a cached reflective one that fills in Kotlin defaults. toJson
 * always writes all four keys in a fixed order.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScheduleEventInstructorJsonModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ScheduleEventInstructorJsonModel>() {
    /**
     * Key order sets the indices that selectName returns: 0 user_id, 1 member_id, 2 name, 3
     * picture, and -1 for any unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("user_id", "member_id", "name", "picture")
    /**
     * Both id fields share this adapter; the trailing name only labels error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "user_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name")

    /**
     * Filled on first use and then reused; volatile so other threads see the stored constructor,
     * and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ScheduleEventInstructorJsonModel>? = null

    override fun fromJson(reader: JsonReader): ScheduleEventInstructorJsonModel {
        reader.beginObject()
        var userId: Long? = 0L
		var memberId: Long? = 0L
		var name: String?= null
		var picture: String?=null

		// Starts with every bit set; bits 0 to 3 are cleared as user_id, member_id, name and
		// picture arrive, so a bit left set marks a field to default.
		var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
							// An explicit JSON null throws here rather than using the default; a
							// repeated key overwrites the earlier value.
							userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
                        "user_id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    memberId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member_id",
                        "member_id", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                    mask = mask and 4.inv()
                }
                3 -> {
							picture = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("picture", "picture", reader)
						mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()

		// -16 is -1 with its low four bits cleared, meaning all fields were present. With only
		// name and picture, the mask is -1 & ~4 & ~8 = -13, so the else branch runs and both ids
		// default to 0L.
		return if (mask == -16) {
			// All parameters have a value, use the primary constructor
			ScheduleEventInstructorJsonModel(
				user_id = userId!!,
				member_id = memberId!!,
				name = name!!,
				picture = picture!!
			)
			} else {
			val localConstructor: Constructor<ScheduleEventInstructorJsonModel> =
				this.constructorRef
					?: ScheduleEventInstructorJsonModel::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
						Long::class.javaPrimitiveType, String::class.java, String::class.java,
						Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
					this.constructorRef = it }
			// The trailing null fills the marker parameter; each set mask bit makes the
			// constructor ignore the value passed for that field.
			localConstructor.newInstance(userId, memberId, name, picture, mask, null)
		}
	}

    override fun toJson(writer: JsonWriter, value: ScheduleEventInstructorJsonModel?) {
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("user_id")
        longAdapter.toJson(writer, value.user_id)
        writer.name("member_id")
        longAdapter.toJson(writer, value.member_id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("picture")
        stringAdapter.toJson(writer, value.picture)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ScheduleEventInstructorJsonModel)"
}
