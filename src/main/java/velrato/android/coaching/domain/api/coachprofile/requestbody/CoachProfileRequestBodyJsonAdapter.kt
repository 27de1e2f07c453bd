/*
 * Converts CoachProfileRequestBody to and from a JSON object with Moshi, handing each field to one
 * of five adapters held in fields. Products go through a list adapter that reads elements with the
 * product body adapter. fromJson gathers values into local nullable variables while scanning keys
 * in any order. It checks required fields only after endObject, so a missing key is reported once
 * the whole object is read. toJson writes all nine keys in declaration order.
 */
package velrato.android.coaching.domain.api.coachprofile.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CoachProfileRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoachProfileRequestBody>() {
    /**
     * Index order here is the contract for the when in fromJson: club_id is 0, and so on through
     * products at 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("club_id",
        "job_title",
        "bio",
        "phone",
        "email",
        "link",
        "image",
        "skills",
        "products")

    private val clubIdAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
        emptySet(), "club_id")

    /**
     * Shared by job_title and bio, though its field-name argument names only job_title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "job_title")

    /**
     * One nullable adapter serves phone, email, link and image.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "phone")

    private val skillsAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "skills")

    /**
     * Each list element is read and written with the adapter Moshi resolves for
     * CoachProfileProductRequestBody.
     */
    private val productsAdapter: JsonAdapter<List<CoachProfileProductRequestBody>> = moshi.adapter<List<CoachProfileProductRequestBody>>(Types.newParameterizedType(List::class.java, CoachProfileProductRequestBody::class.java), emptySet(),
        "products")

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("CoachProfileRequestBody").append(')')
    }

    override fun fromJson(reader: JsonReader): CoachProfileRequestBody {
        // Each field starts null so that required keys absent from the input can be told apart
        // after the loop; a key seen twice keeps its last value.
        var clubId: Long? = null
        var jobTitle: String? = null
        var bio: String? = null
        var phone: String? = null
        var email: String? = null
        var link: String? = null
        var image: String? = null
        var skills: List<String>? = null
        var products: List<CoachProfileProductRequestBody>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required value that is present but null fails at once with unexpectedNull,
                // while an absent one fails later with missingProperty.
                0 -> clubId = clubIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("club_id",
                        "club_id", reader)
                1 -> jobTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("job_title", "job_title", reader)
                2 -> bio = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bio", "bio",
                        reader)
                // Optional strings accept JSON null and also stay null when the key is missing.
                3 -> phone = nullableStringAdapter.fromJson(reader)
                4 -> email = nullableStringAdapter.fromJson(reader)
                5 -> link = nullableStringAdapter.fromJson(reader)
                6 -> image = nullableStringAdapter.fromJson(reader)
                7 -> skills = skillsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skills",
                        "skills", reader)
                8 -> products = productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products", "products", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"club_id":7,"job_title":"a","bio":"b","skills":[],"products":[],"x":1} skips
        // x, leaves phone, email, link and image null and builds the object; dropping skills makes
        // this line throw missingProperty.
        return CoachProfileRequestBody(
            club_id = clubId ?: throw Util.missingProperty("club_id", "club_id", reader),
            job_title = jobTitle ?: throw Util.missingProperty("job_title", "job_title", reader),
            bio = bio ?: throw Util.missingProperty("bio", "bio", reader),
            phone = phone,
            email = email,
            link = link,
            image = image,
            skills = skills ?: throw Util.missingProperty("skills", "skills", reader),
            products = products ?: throw Util.missingProperty("products", "products", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CoachProfileRequestBody?) {
        // Null input is rejected, so callers that need null must wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("club_id")
        clubIdAdapter.toJson(writer, value.club_id)
        writer.name("job_title")
        stringAdapter.toJson(writer, value.job_title)
        writer.name("bio")
        stringAdapter.toJson(writer, value.bio)
        writer.name("phone")
        // Nullable fields are still named and passed to the writer; whether a null value is kept
        // depends on the writer's null-serialization setting.
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("skills")
        skillsAdapter.toJson(writer, value.skills)
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.endObject()
    }
}
