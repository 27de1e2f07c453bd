/*
 * Converts InstructorJsonModel to and from a JSON object keyed ID, FirstName, LastName and
 * FullName, handing each value to a Moshi adapter fetched once at construction. fromJson accepts
 * the keys in any order, requires ID and FirstName, and records in a bit mask which of LastName
 * and FullName appeared. When both appeared it calls the primary constructor; otherwise it looks
 * up the defaults constructor once by reflection, caches it, and passes the mask so absent fields
 * take their declared defaults. toJson writes the four keys in a fixed order.
 */
package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InstructorJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<InstructorJsonModel>() {

    /**
     * The index of each name here is what selectName returns, so the branch numbers in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "FirstName", "LastName", "FullName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ID")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "FirstName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "LastName")

    /**
     * Filled on the first parse that lacks LastName or FullName and reused afterwards; volatile so
     * other threads see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<InstructorJsonModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(InstructorJsonModel)"

    override fun fromJson(reader: JsonReader): InstructorJsonModel {
        var composableId: Int? = null
        var firstName: String? = null
        var lastName: String? = null
        var fullName: String? = null
        // Bits cleared here mark the defaulted parameters that were present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws at once, while a key that never appears is caught later
                // by missingProperty.
                0 -> composableId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ID", "ID", reader)
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("FirstName", "FirstName", reader)
                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bit 4 and bit 8 from -1 gives -13, so this holds only when both LastName and
        // FullName were read.
        if (mask0 == -13) {
            return InstructorJsonModel(
                composableId ?: throw Util.missingProperty("ID", "ID", reader),
                firstName ?: throw Util.missingProperty("FirstName", "FirstName", reader),
                lastName,
                fullName
            )
        }
        // Some defaulted parameters are missing, so the synthetic defaults constructor is used
        val localConstructor: Constructor<InstructorJsonModel> = this.constructorRef
            ?: InstructorJsonModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Set bits in the mask tell the constructor which parameters to default; the trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(
            composableId ?: throw Util.missingProperty("ID", "ID", reader),
            firstName ?: throw Util.missingProperty("FirstName", "FirstName", reader),
            lastName,
            fullName,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: InstructorJsonModel?) {
        // Null values are rejected here.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ID")
        intAdapter.toJson(writer, value.ID)
        writer.name("FirstName")
        stringAdapter.toJson(writer, value.FirstName)
        writer.name("LastName")
        nullableStringAdapter.toJson(writer, value.LastName)
        writer.name("FullName")
        nullableStringAdapter.toJson(writer, value.FullName)
        writer.endObject()
    }
}
