/*
 * Converts coach profile JSON objects to CoachProfileJsonModel and back, using one Moshi adapter
 * per value type, each resolved once from the Moshi instance passed in. Reading walks the object's
 * keys, matches each against options by index, keeps each value in a local, and rejects a JSON
 * null for a required field right away. Once the object ends, it builds the model with the plain
 * constructor if both list fields were present. Otherwise it uses a default-arguments constructor
 * found by reflection and cached in constructorRef. Writing emits all thirteen keys in a fixed
 * order.
 */
package velrato.android.coaching.domain.api.coachprofile.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoachProfileJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<CoachProfileJsonModel>() {

    /**
     * The order of these names fixes the indexes that selectName returns and that the when
     * branches in fromJson match on, so adding or reordering a name means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "user_id",
            "member_id",
            "first_name",
            "last_name",
            "job_title",
            "image",
            "gender",
            "bio",
            "phone",
            "email",
            "link",
            "skills",
            "products"
    )

    /**
     * Each adapter is shared by every field of its type, so longAdapter reads both ids and
     * stringAdapter reads every required string field.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            emptySet(), "user_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "first_name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "image")

    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "skills")

    private val productListAdapter: JsonAdapter<List<CoachProfileProductJsonModel>> = moshi.adapter<List<CoachProfileProductJsonModel>>(
            Types.newParameterizedType(List::class.java, CoachProfileProductJsonModel::class.java),
            emptySet(), "products")

    @Volatile
    private var constructorRef: Constructor<CoachProfileJsonModel>? = null

    /**
     * Every local starts as null, so once the object has been read, null on a required field means
     * its key was absent, since a JSON null is already rejected while reading.
     */
    override fun fromJson(reader: JsonReader): CoachProfileJsonModel {
        var user_id: Long? = null
        var member_id: Long? = null
        var first_name: String? = null
        var last_name: String? = null
        var job_title: String? = null
        var image: String? = null
        var gender: String? = null
        var bio: String? = null
        var phone: String? = null
        var email: String? = null
        var link: String? = null
        var skills: List<String>? = null
        var products: List<CoachProfileProductJsonModel>? = null
        // Starts with all bits set; reading skills clears bit 11 (2048) and reading products
        // clears bit 12 (4096), matching those parameters' positions in the constructor, so a bit
        // still set marks a parameter to fill with its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matching option, or -1 for an unknown key, which
            // is skipped along with its value so extra fields do not fail the read; a repeated key
            // is read again and its later value replaces the earlier one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    //name unknown to us.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    user_id = this.longAdapter.fromJson(reader)
                    // A JSON null for a required field fails here with unexpectedNull, while a
                    // missing key is reported only after the object ends, as missingProperty.
                    if (user_id == null) {
                        throw Util.unexpectedNull("user_id", "user_id", reader)
                    }
                }
                1 -> {
                    member_id = this.longAdapter.fromJson(reader)
                    if (member_id == null) {
                        throw Util.unexpectedNull("member_id", "member_id", reader)
                    }
                }
                2 -> {
                    first_name = this.stringAdapter.fromJson(reader)
                    if (first_name == null) {
                        throw Util.unexpectedNull("first_name", "first_name", reader)
                    }
                }
                3 -> {
                    last_name = this.stringAdapter.fromJson(reader)
                    if (last_name == null) {
                        throw Util.unexpectedNull("last_name", "last_name", reader)
                    }
                }
                4 -> {
                    job_title = this.stringAdapter.fromJson(reader)
                    if (job_title == null) {
                        throw Util.unexpectedNull("job_title", "job_title", reader)
                    }
                }
                // Nullable fields need no check, because both an absent key and a JSON null leave
                // the value null.
                5 -> image = this.nullableStringAdapter.fromJson(reader)
                6 -> {
                    gender = this.stringAdapter.fromJson(reader)
                    if (gender == null) {
                        throw Util.unexpectedNull("gender", "gender", reader)
                    }
                }
                7 -> bio = this.nullableStringAdapter.fromJson(reader)
                8 -> phone = this.nullableStringAdapter.fromJson(reader)
                9 -> email = this.nullableStringAdapter.fromJson(reader)
                10 -> link = this.nullableStringAdapter.fromJson(reader)
                11 -> {
                    skills = this.stringListAdapter.fromJson(reader)
                    // Clearing bit 11 records that skills was given, so the default-arguments
                    // constructor keeps the value read here instead of the default.
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    products = this.productListAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
            }
        }
        reader.endObject()
        // -6145 is -1 with bits 11 and 12 cleared (-1 - 2048 - 4096), which means both lists were
        // present and no default is needed, so the plain constructor is called directly.
        if (mask0 == -6145) {
            // After these checks, smart casts let the nullable locals be passed as non-null
            // constructor arguments.
            if (user_id == null) {
                throw Util.missingProperty("user_id", "user_id", reader)
            }
            if (member_id == null) {
                throw Util.missingProperty("member_id", "member_id", reader)
            }
            if (first_name == null) {
                throw Util.missingProperty("first_name", "first_name", reader)
            }
            if (last_name == null) {
                throw Util.missingProperty("last_name", "last_name", reader)
            }
            if (job_title == null) {
                throw Util.missingProperty("job_title", "job_title", reader)
            }
            if (gender == null) {
                throw Util.missingProperty("gender", "gender", reader)
            }
            return CoachProfileJsonModel(user_id, member_id, first_name, last_name,
                    job_title, image, gender, bio, phone, email, link,
                    skills, products)
        }

        // Reached when at least one list key was absent; for example, only skills present gives
        // mask0 = -2049, which leaves bit 12 set so products takes its default.
        var localConstructor: Constructor<CoachProfileJsonModel>? = this.constructorRef
        if (localConstructor == null) {
            // The parameter types mirror Kotlin's default-arguments constructor: the thirteen
            // properties (the ids as primitive longs), then the int mask, then the
            // DEFAULT_CONSTRUCTOR_MARKER type as the last slot.
            localConstructor = CoachProfileJsonModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // Required fields are checked again here because this path bypasses the block above; the
        // trailing null fills the marker slot.
        val `object` = localConstructor!!.newInstance(user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
                member_id ?: throw Util.missingProperty("member_id", "member_id", reader),
                first_name ?: throw Util.missingProperty("first_name", "first_name", reader),
                last_name  ?: throw Util.missingProperty("last_name", "last_name", reader),
                job_title   ?: throw Util.missingProperty("job_title", "job_title", reader),
                image, gender  ?: throw Util.missingProperty("gender", "gender", reader),
                bio, phone, email, link, skills, products, mask0, null)
        return `object`
    }

    /**
     * Writes every property, nulls included, in the same order as options; whether a null value's
     * name appears in the output follows the writer's serializeNulls setting, and a null model
     * throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CoachProfileJsonModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        this.longAdapter.toJson(writer, value_.user_id)
        writer.name("member_id")
        this.longAdapter.toJson(writer, value_.member_id)
        writer.name("first_name")
        this.stringAdapter.toJson(writer, value_.first_name)
        writer.name("last_name")
        this.stringAdapter.toJson(writer, value_.last_name)
        writer.name("job_title")
        this.stringAdapter.toJson(writer, value_.job_title)
        writer.name("image")
        this.nullableStringAdapter.toJson(writer, value_.image)
        writer.name("gender")
        this.stringAdapter.toJson(writer, value_.gender)
        writer.name("bio")
        this.nullableStringAdapter.toJson(writer, value_.bio)
        writer.name("phone")
        this.nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value_.email)
        writer.name("link")
        this.nullableStringAdapter.toJson(writer, value_.link)
        writer.name("skills")
        this.stringListAdapter.toJson(writer, value_.skills)
        writer.name("products")
        this.productListAdapter.toJson(writer, value_.products)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CoachProfileJsonModel)"
    }

}
