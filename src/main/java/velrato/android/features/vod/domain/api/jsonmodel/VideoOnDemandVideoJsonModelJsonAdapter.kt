/*
 * Converts one video JSON object to and from VideoOnDemandVideoJsonModel with Moshi, handing each
 * field's value to an adapter fetched once from the Moshi instance when the adapter is built.
 * fromJson reads keys in any order, discards unknown ones and records in a bit mask which of
 * Duration, Calories and Description appeared; the other eight fields are required and must not be
 * null. When all three optional keys appeared it calls the ordinary constructor, otherwise it
 * calls a default-arguments constructor found by reflection once and then cached. toJson writes
 * all eleven keys in a fixed order.
 */
package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class VideoOnDemandVideoJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<VideoOnDemandVideoJsonModel>() {
    /**
     * Key names in the order the when branches in fromJson expect: selectName returns a position
     * in this list, so 0 is ID and 10 is Instructors, and reordering it without changing the
     * branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "Name", "Duration", "Difficulty",
        "Calories", "Description", "Images", "Focus", "Category", "Equipment", "Instructors")

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ID")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "Name")

    /**
     * Uses the boxed Int type and serves both Duration and Calories, so those keys may hold JSON
     * null and leave the field null, whereas a null ID is rejected in fromJson.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "Duration")

    private val difficultyAdapter: JsonAdapter<DifficultyJsonModel> =
        moshi.adapter(DifficultyJsonModel::class.java, emptySet(), "Difficulty")

    private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "Description")

    private val imagesAdapter: JsonAdapter<ImagesJsonModel> = moshi.adapter(ImagesJsonModel::class.java, emptySet(), "Images")

    /**
     * List adapters for the four array fields; Types.newParameterizedType keeps the element type,
     * so each element is read by Moshi's adapter for that model class.
     */
    private val focusAdapter: JsonAdapter<List<FocusJsonModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FocusJsonModel::class.java), emptySet(), "Focus")

    private val categoryAdapter: JsonAdapter<List<CategoryJsonModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CategoryJsonModel::class.java), emptySet(), "Category")

    private val equipmentAdapter: JsonAdapter<List<EquipmentJsonModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EquipmentJsonModel::class.java), emptySet(), "Equipment")

    private val instructorsAdapter: JsonAdapter<List<InstructorJsonModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, InstructorJsonModel::class.java), emptySet(), "Instructors")

    /**
     * Default-arguments constructor, looked up on the first parse that lacks an optional key and
     * reused afterwards; Volatile makes a stored value visible to other threads, and if two
     * threads race, both look it up and store the same constructor.
     */
    @Volatile
    private var nullableIntAtNullableStringConstructorRef: Constructor<VideoOnDemandVideoJsonModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(VideoOnDemandVideoJsonModel)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): VideoOnDemandVideoJsonModel {
        var id: Int? = null
        var name: String? = null
        var duration: Int? = null
        var difficulty: DifficultyJsonModel? = null
        var calories: Int? = null
        var description: String? = null
        var images: ImagesJsonModel? = null
        var focus: List<FocusJsonModel>? = null
        var category: List<CategoryJsonModel>? = null
        var equipment: List<EquipmentJsonModel>? = null
        var instructors: List<InstructorJsonModel>? = null

        reader.beginObject()

        // Starts as -1 with every bit set; a set bit asks the constructor to use that parameter's
        // default, and each optional key that appears clears its own bit: Duration bit 2, Calories
        // bit 4, Description bit 5.
        var constructorMask = 0xFFFFFFFF.toInt()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its value must be consumed so that the
                    // reader sits at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key holding JSON null fails at once, while a required key that never
                // appears is only reported after the whole object has been read.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ID", "ID", reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Name", "Name", reader)
                2 -> {
                    // A JSON null here still clears the bit, so an explicit null goes to the
                    // constructor instead of the default.
                    duration = integerAdapter.fromJson(reader)
                    // Duration was present: clear its default-argument bit
                    constructorMask = constructorMask and 0xFFFFFFFB.toInt()
                }
                3 -> difficulty = difficultyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Difficulty",
                    "Difficulty", reader)
                4 -> {
                    calories = integerAdapter.fromJson(reader)
                    // Calories was present: clear its default-argument bit
                    constructorMask = constructorMask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    description = descriptionAdapter.fromJson(reader)
                    // Description was present: clear its default-argument bit
                    constructorMask = constructorMask and 0xFFFFFFDF.toInt()
                }
                6 -> images = imagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Images", "Images", reader)
                7 -> focus = focusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Focus", "Focus", reader)
                8 -> category = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Category", "Category", reader)
                9 -> equipment = equipmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Equipment", "Equipment", reader)
                10 -> instructors = instructorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("Instructors", "Instructors",
                    reader)
            }
        }

        reader.endObject()

        // 0xFFFFFFCB is -1 with bits 2, 4 and 5 cleared (0x04 + 0x10 + 0x20 = 0x34), meaning all
        // three optional keys appeared, so no default is needed and the plain constructor is
        // called without reflection.
        if (constructorMask == 0xFFFFFFCB.toInt()) {

            return VideoOnDemandVideoJsonModel(
                ID = id ?: throw Util.missingProperty("ID", "ID", reader),
                Name = name ?: throw Util.missingProperty("Name", "Name", reader),
                Duration = duration,
                Difficulty = difficulty ?: throw Util.missingProperty("Difficulty", "Difficulty", reader),
                Calories = calories,
                Description = description,
                Images = images ?: throw Util.missingProperty("Images", "Images", reader),
                Focus = focus ?: throw Util.missingProperty("Focus", "Focus", reader),
                Category = category ?: throw Util.missingProperty("Category", "Category", reader),
                Equipment = equipment ?: throw Util.missingProperty("Equipment", "Equipment", reader),
                Instructors = instructors ?: throw Util.missingProperty("Instructors", "Instructors", reader)
            )
        }


        // The volatile field is read once into a local so that the null check and the later use
        // see the same value. For example, JSON with Duration but without Calories or Description
        // leaves the mask at 0xFFFFFFFB; bits 4 and 5 stay set, so those two parameters take their
        // defaults and the null locals passed for them are ignored.
        var localConstructor: Constructor<VideoOnDemandVideoJsonModel>? = nullableIntAtNullableStringConstructorRef
        if (localConstructor == null) {
            // The parameter list is the eleven fields in declaration order (ID as a primitive int,
            // Duration and Calories boxed), then the int mask, then the marker type that tells
            // this constructor apart from the plain one.
            localConstructor = VideoOnDemandVideoJsonModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaObjectType,
                DifficultyJsonModel::class.java, Int::class.javaObjectType, String::class.java,
                ImagesJsonModel::class.java, List::class.java, List::class.java, List::class.java, List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.nullableIntAtNullableStringConstructorRef = localConstructor
        }

        // Some optional fields are missing: use the synthetic default-arguments constructor
        return localConstructor!!.newInstance(
            id ?: throw Util.missingProperty("ID", "ID", reader),
            name ?: throw Util.missingProperty("Name", "Name", reader),
            duration,
            difficulty ?: throw Util.missingProperty("Difficulty", "Difficulty", reader),
            calories,
            description,
            images ?: throw Util.missingProperty("Images", "Images", reader),
            focus ?: throw Util.missingProperty("Focus", "Focus", reader),
            category ?: throw Util.missingProperty("Category", "Category", reader),
            equipment ?: throw Util.missingProperty("Equipment", "Equipment", reader),
            instructors ?: throw Util.missingProperty("Instructors", "Instructors", reader),
            constructorMask,
            null
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: VideoOnDemandVideoJsonModel?) {
        // A null value is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, including the three optional ones, in the same order as options;
        // how a null Duration, Calories or Description appears in the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("ID")
        idAdapter.toJson(writer, value_.ID)

        writer.name("Name")
        nameAdapter.toJson(writer, value_.Name)

        writer.name("Duration")
        integerAdapter.toJson(writer, value_.Duration)

        writer.name("Difficulty")
        difficultyAdapter.toJson(writer, value_.Difficulty)

        writer.name("Calories")
        integerAdapter.toJson(writer, value_.Calories)

        writer.name("Description")
        descriptionAdapter.toJson(writer, value_.Description)

        writer.name("Images")
        imagesAdapter.toJson(writer, value_.Images)

        writer.name("Focus")
        focusAdapter.toJson(writer, value_.Focus)

        writer.name("Category")
        categoryAdapter.toJson(writer, value_.Category)

        writer.name("Equipment")
        equipmentAdapter.toJson(writer, value_.Equipment)

        writer.name("Instructors")
        instructorsAdapter.toJson(writer, value_.Instructors)

        writer.endObject()
    }
}
