/*
 * Converts DietJsonModel to and from JSON with Moshi. fromJson reads the object once, keeps each
 * value in a local, and clears a mask bit whenever a defaultable string is read. If all four
 * strings were seen it calls the plain constructor; otherwise it calls the reflective
 * default-argument constructor cached in constructorRef, passing the mask. toJson writes all seven
 * fields in a fixed order.
 */
package velrato.android.common.domain.api.fooddiet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DietJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DietJsonModel>() {

    /**
     * Key order fixes the indices selectName returns, so the when branches in fromJson must match
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>(
        "carb",
        "protein",
        "fat",
        "name",
        "description",
        "type",
        "select"
    ))
    /**
     * One primitive long adapter is shared by carb, protein and fat.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet<Annotation>(), "carb")

    /**
     * Shared by the four string fields; a JSON null still fails because every read is
     * null-checked.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "name")

    /**
     * Looked up lazily on the first partial object; volatile makes it visible to other threads,
     * and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DietJsonModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DietJsonModel)"

    override fun fromJson(reader: JsonReader): DietJsonModel {
        var carb: Long? = null
        var protein: Long? = null
        var fat: Long? = null
        var name: String? = null
        var description: String? = null
        var type: String? = null
        var select: String? = null
        // All bits start set; bit i matches constructor parameter i, so name, description, type
        // and select use bits 3 to 6.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws here; an absent key is caught later by missingProperty.
                0 -> carb = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carb",
                    "carb", reader)
                1 -> protein = this.longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("protein", "protein", reader)
                2 -> fat = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fat", "fat", reader)
                3 -> {
                    name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    // Clearing bit 3 (0x08) tells the default-argument constructor to keep the
                    // supplied name.
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    description = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("description", "description", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    type = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    select = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("select", "select", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // -121 means every defaulted parameter was read, so the primary constructor can be used
        return if (mask0 == -121) {
            // The casts hold because reaching this branch means every string was assigned.
            @Suppress("UNCHECKED_CAST",
				"PLATFORM_CLASS_MAPPED_TO_KOTLIN") return DietJsonModel(
                carb ?: throw Util.missingProperty("carb", "carb", reader),
                protein ?: throw Util.missingProperty("protein", "protein", reader),
                fat ?: throw Util.missingProperty("fat", "fat", reader),
                name as String,
                description as String,
                type as String,
                select as String
)} else { val localConstructor: Constructor<DietJsonModel> = this.constructorRef ?: DietJsonModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

			// Example: with only name missing, bits 4 to 6 are cleared, giving -113; bit 3 stays
			// set, so the declared default fills name, and the trailing null fills the marker
			// parameter.
			localConstructor.newInstance(carb ?: throw Util.missingProperty("carb", "carb", reader), protein ?: throw Util.missingProperty("protein", "protein", reader), fat ?:
			throw Util.missingProperty("fat", "fat", reader), name, description, type, select, mask0, null)
		}
    }

    override fun toJson(writer: JsonWriter, value_: DietJsonModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Fields are always written, defaults included, in the same order as options.
        writer.beginObject()
        writer.name("carb")
        this.longAdapter.toJson(writer, value_.carb)
        writer.name("protein")
        this.longAdapter.toJson(writer, value_.protein)
        writer.name("fat")
        this.longAdapter.toJson(writer, value_.fat)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        this.stringAdapter.toJson(writer, value_.description)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("select")
        this.stringAdapter.toJson(writer, value_.select)
        writer.endObject()
    }
}
