/*
 * Converts the link record to and from a JSON object. The read loop parses title, url and the
 * visibility flag, and clears one mask bit for each key it finds. Unknown keys are skipped. The
 * final mask chooses the direct constructor or a cached reflective one that applies defaults for
 * missing keys. Writing always emits all three keys.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScheduleEventLinkJsonModelRetroFitJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleEventLinkJsonModelRetroFit>() {

	/**
	 * Indices returned by selectName follow this order: 0 title, 1 url, 2
	 * is_visible_before_booking.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("title", "url",
		"is_visible_before_booking")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "title")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "is_visible_before_booking")

    @Volatile
    private var constructorRef: Constructor<ScheduleEventLinkJsonModelRetroFit>? = null

	override fun fromJson(reader: JsonReader): ScheduleEventLinkJsonModelRetroFit {
        reader.beginObject()
        var title: String? = null
		var url: String? = null
		var is_visible_before_booking: Boolean? = false

		// Bits 0, 1 and 2 track title, url and the flag; a bit still set at the end means that key
		// was absent.
		var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
							title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
							url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
						mask = mask and 2.inv()
                }
                2 -> {
							// A JSON null for the flag throws instead of becoming false.
							is_visible_before_booking = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_visible_before_booking",
						"is_visible_before_booking",
						reader)
						mask = mask and 4.inv()
                }
            }
		}

		reader.endObject()

		// -8 is -1 with the low three bits cleared, so all keys were seen. If only url arrived,
		// the mask is -1 & ~2 = -3, and title defaults to "" while the flag defaults to false.
		return if (mask == -8) {
			// All parameters have a value, use the primary constructor
			ScheduleEventLinkJsonModelRetroFit(
				title = title!!,
				url = url!!,
				is_visible_before_booking = is_visible_before_booking!!
			)
		} else {
			// Call the right constructor if there are default values in the parameters
			val localConstructor: Constructor<ScheduleEventLinkJsonModelRetroFit> =
				this.constructorRef ?: ScheduleEventLinkJsonModelRetroFit::class.java
					.getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.java, Int::class.javaPrimitiveType,
						Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			// Fields whose bit is still set are replaced by their defaults; the null fills the
			// marker argument.
			localConstructor.newInstance(title, url, is_visible_before_booking, mask, null)
		}
	}

	override fun toJson(writer: JsonWriter, value: ScheduleEventLinkJsonModelRetroFit?) {
		// A null value fails with IllegalArgumentException; nullSafe is needed to write JSON null.
		requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("is_visible_before_booking")
        booleanAdapter.toJson(writer, value.is_visible_before_booking)
        writer.endObject()
    }

	override fun toString(): String = "GeneratedJsonAdapter(ScheduleEventLinkJsonModelRetroFit)"
}
