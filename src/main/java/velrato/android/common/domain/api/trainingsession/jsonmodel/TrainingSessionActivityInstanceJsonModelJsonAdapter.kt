/*
 * Converts TrainingSessionActivityInstanceJsonModel to and from a JSON object with the single key
 * activity_instance_id, and hands the number itself to a Long adapter obtained from Moshi. Reading
 * skips unknown keys and fails if the id is null or absent. Writing emits that one key every time.
 */
package velrato.android.common.domain.api.trainingsession.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrainingSessionActivityInstanceJsonModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TrainingSessionActivityInstanceJsonModel>() {
  /**
   * Index 0 from selectName is activity_instance_id, and -1 means the key is not listed here.
   */
  val options: JsonReader.Options = JsonReader.Options.of("activity_instance_id")

  val activityInstanceIdAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "activity_instance_id")

  public override fun fromJson(reader: JsonReader): TrainingSessionActivityInstanceJsonModel {
    reader.beginObject()
    var activityInstanceId: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here, while a missing key is caught only after the loop,
          // when the model is built.
          activityInstanceId = activityInstanceIdAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("activity_instance_id", "activity_instance_id", reader)
        }
      }
    }
    reader.endObject()
    return TrainingSessionActivityInstanceJsonModel(
        activity_instance_id = activityInstanceId ?: throw Util.missingProperty("activity_instance_id",
        "activity_instance_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TrainingSessionActivityInstanceJsonModel?) {
    // A null model is rejected, so callers that need nullable output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activity_instance_id")
    activityInstanceIdAdapter.toJson(writer, value_.activity_instance_id)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("TrainingSessionActivityInstanceJsonModel")
      append(')') }
}
