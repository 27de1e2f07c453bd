/*
 * Reads and writes TrainingSessionGetResponse as a JSON object through Moshi, delegating the list,
 * the timestamp and the pagination metadata to three looked-up adapters. fromJson collects keys in
 * any order, skips unknown ones and requires timestamp and meta. The data key is optional and
 * keeps an empty list when absent. toJson always writes all three keys.
 */
package velrato.android.common.domain.api.trainingsession.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.common.domain.api.trainingsession.jsonmodel.TrainingSessionJsonModel
import velrato.android.networking.api.pagination.PaginationMetaJsonModel

class TrainingSessionGetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrainingSessionGetResponse>() {
  /**
   * Index order here must match the when branches: data is 0, timestamp 1, meta 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "timestamp", "meta")

  private val dataAdapter: JsonAdapter<List<TrainingSessionJsonModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TrainingSessionJsonModel::class.java),
      kotlin.collections.emptySet(), "data")

  private val timestampAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      kotlin.collections.emptySet(), "timestamp")

  private val metaAdapter: JsonAdapter<PaginationMetaJsonModel> =
      moshi.adapter(PaginationMetaJsonModel::class.java, kotlin.collections.emptySet(), "meta")

  override fun fromJson(reader: JsonReader): TrainingSessionGetResponse {
    reader.beginObject()
    // Starts as an empty list, not null, so a response without a data key still builds; an
    // explicit JSON null under data still throws below.
    var data: List<TrainingSessionJsonModel> = emptyList()

    var timestamp: Long? = null
    var meta: PaginationMetaJsonModel? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        1 -> timestamp = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp",
            reader)
        2 -> meta = metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TrainingSessionGetResponse(
        data = data,
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TrainingSessionGetResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.name("timestamp")
    timestampAdapter.toJson(writer, value.timestamp)
    writer.name("meta")
    metaAdapter.toJson(writer, value.meta)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TrainingSessionGetResponse)"
}
