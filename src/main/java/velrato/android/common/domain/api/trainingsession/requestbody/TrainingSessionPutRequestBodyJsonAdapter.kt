/*
 * Converts TrainingSessionPutRequestBody to and from a JSON object with Moshi. fromJson reads keys
 * in any order into nullable locals, matches them against the options table by index and skips
 * unknown keys. It builds the body only after each of the seven keys has been seen with a non-null
 * value. toJson writes the seven keys in a fixed order through the same three delegate adapters,
 * so both directions share one String, one Long and one List<Long> adapter.
 */
package velrato.android.common.domain.api.trainingsession.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TrainingSessionPutRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrainingSessionPutRequestBody>() {
  /**
   * selectName returns the position of a key in this list, so the when branches in fromJson depend
   * on this order; reordering it without renumbering them would put values into the wrong fields,
   * e.g. swapping the first two would store guid in perform_date.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("guid", "perform_date",
      "timestamp_created", "timestamp_updated", "timestamp_completed", "timestamp_deleted",
      "activity_instances")

  private val guidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(),
      "guid")

  /**
   * One Long adapter serves all four timestamp fields, both when reading and when writing.
   */
  private val timestampAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      kotlin.collections.emptySet(), "timestamp_created")

  /**
   * Long::class.javaObjectType is needed because list elements are boxed; the primitive long class
   * cannot be a type argument of List.
   */
  private val activityInstancesAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      kotlin.collections.emptySet(), "activity_instances")

  override fun fromJson(reader: JsonReader): TrainingSessionPutRequestBody {
    reader.beginObject()
    var guid: String? = null
    var perform_date: String? = null
    var timestamp_created: Long? = null
    var timestamp_updated: Long? = null
    var timestamp_completed: Long? = null
    var timestamp_deleted: Long? = null
    var activity_instances: List<Long>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under a present key throws at once rather than waiting for the missing-key
        // check below.
        0 -> guid = guidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guid",
            "guid", reader)
        1 -> perform_date = guidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perform_date",
            "perform_date", reader)
        2 -> timestamp_created = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp_created",
            "timestamp_created", reader)
        3 -> timestamp_updated = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp_updated",
            "timestamp_updated", reader)
        4 -> timestamp_completed = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp_completed",
            "timestamp_completed", reader)
        5 -> timestamp_deleted = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp_deleted",
            "timestamp_deleted", reader)
        6 -> activity_instances = activityInstancesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activity_instances",
            "activity_instances", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key absent from the object reaches this point as null and throws a missing-property
    // error naming it; if a key appears twice, the last value read wins.
    return TrainingSessionPutRequestBody(
        guid = guid ?: throw Util.missingProperty("guid", "guid", reader),
        perform_date = perform_date ?: throw Util.missingProperty("perform_date", "perform_date", reader),
        timestamp_created = timestamp_created ?: throw Util.missingProperty("timestamp_created",
            "timestamp_created", reader),
        timestamp_updated = timestamp_updated ?: throw Util.missingProperty("timestamp_updated",
            "timestamp_updated", reader),
        timestamp_completed = timestamp_completed ?: throw Util.missingProperty("timestamp_completed",
            "timestamp_completed", reader),
        timestamp_deleted = timestamp_deleted ?: throw Util.missingProperty("timestamp_deleted",
            "timestamp_deleted", reader),
        activity_instances = activity_instances ?: throw Util.missingProperty("activity_instances",
            "activity_instances", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TrainingSessionPutRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order with every field always present, so output from toJson
    // can be read back by fromJson.
    writer.beginObject()
    writer.name("guid")
    guidAdapter.toJson(writer, value.guid)
    writer.name("perform_date")
    guidAdapter.toJson(writer, value.perform_date)
    writer.name("timestamp_created")
    timestampAdapter.toJson(writer, value.timestamp_created)
    writer.name("timestamp_updated")
    timestampAdapter.toJson(writer, value.timestamp_updated)
    writer.name("timestamp_completed")
    timestampAdapter.toJson(writer, value.timestamp_completed)
    writer.name("timestamp_deleted")
    timestampAdapter.toJson(writer, value.timestamp_deleted)
    writer.name("activity_instances")
    activityInstancesAdapter.toJson(writer, value.activity_instances)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TrainingSessionPutRequestBody)"
}
