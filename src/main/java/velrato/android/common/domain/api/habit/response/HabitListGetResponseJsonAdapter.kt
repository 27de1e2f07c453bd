/*
 * Reads and writes HabitListGetResponse as a JSON object with keys data, timestamp and meta,
 * passing each value to an adapter fetched from Moshi when this adapter is built. fromJson
 * collects the three values as nullable locals and tracks in a bit mask whether data appeared.
 * When data was read it calls the plain constructor; otherwise it calls Kotlin's default-argument
 * constructor, found by reflection and cached, so the declared empty-list default fills in data.
 * timestamp and meta have no defaults, so a missing one throws on both paths.
 */
package velrato.android.common.domain.api.habit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.common.domain.api.habit.jsonmodel.HabitJsonModel
import velrato.android.networking.api.pagination.PaginationMetaJsonModel
import java.lang.reflect.Constructor
import java.util.Objects

class HabitListGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HabitListGetResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "timestamp", "meta")
    /**
     * The list type is built at runtime with Types.newParameterizedType because a generic
     * List<HabitJsonModel> cannot be expressed as a plain Class.
     */
    private val dataAdapter: JsonAdapter<List<HabitJsonModel>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            HabitJsonModel::class.java
        ),
        emptySet(),
        "data"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "timestamp"
    )
    private val paginationMetaJsonModelAdapter: JsonAdapter<PaginationMetaJsonModel> = moshi.adapter(
        PaginationMetaJsonModel::class.java,
        emptySet(),
        "meta"
    )

    @Volatile
    private var constructorRef: Constructor<HabitListGetResponse>? = null

    override fun fromJson(reader: JsonReader): HabitListGetResponse {
        var data_: List<HabitJsonModel>? = null
        var timestamp: Long? = null
        var meta: PaginationMetaJsonModel? = null
        reader.beginObject()
        // Bit 0 is cleared once "data" is read; otherwise the default-argument constructor supplies it.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for data throws rather than falling back to the empty-list
                    // default.
                    data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                    // Example: mask0 starts at -1 (all 32 bits set); clearing bit 0 leaves
                    // 0xfffffffe, which is -2.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "timestamp",
                    "timestamp",
                    reader
                )
                2 -> meta = paginationMetaJsonModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "meta",
                    "meta",
                    reader
                )
            }
        }
        reader.endObject()
        // Equals -2 only when data was read, so every argument is known and the ordinary
        // constructor can be called directly.
        if (mask0 == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return HabitListGetResponse(
                data = data_ as List<HabitJsonModel>,
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
            )
        } else {
            val localConstructor: Constructor<HabitListGetResponse> = this.constructorRef ?:
                    HabitListGetResponse::class.java.getDeclaredConstructor(
                        MutableList::class.java,
                        Long::class.javaPrimitiveType,
                        PaginationMetaJsonModel::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The mask argument's set bit 0 tells the constructor to use listOf() in place of the
            // null data_; the trailing null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                data_,
                timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                meta ?: throw Util.missingProperty("meta", "meta", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: HabitListGetResponse?) {
        val value1 = Objects.requireNonNull<HabitListGetResponse>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value1.data)
        writer.name("timestamp")
        longAdapter.toJson(writer, value1.timestamp)
        writer.name("meta")
        paginationMetaJsonModelAdapter.toJson(writer, value1.meta)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HabitListGetResponse)"
}
