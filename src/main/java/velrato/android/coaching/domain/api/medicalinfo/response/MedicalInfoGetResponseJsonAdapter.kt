/*
 * Converts between JSON objects and MedicalInfoGetResponse with Moshi. Reading walks the object's
 * keys, hands the "result" value to a list adapter for MedicalInfoJsonModel, skips any other key,
 * and fails if "result" is null or absent. Writing emits that one key.
 */
package velrato.android.coaching.domain.api.medicalinfo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.coaching.domain.api.medicalinfo.jsonmodel.MedicalInfoJsonModel

@Suppress("unused")
public class MedicalInfoGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MedicalInfoGetResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")
  /**
   * The list adapter is built once per instance from the given Moshi; the trailing "result" only
   * labels Moshi's error if no adapter can be found.
   */
  private val resultAdapter: JsonAdapter<List<MedicalInfoJsonModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MedicalInfoJsonModel::class.java),
      emptySet(), "result")

  public override fun fromJson(reader: JsonReader): MedicalInfoGetResponse {
    var result: List<MedicalInfoJsonModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The presence check runs only after endObject. A repeated "result" key keeps its last value,
    // and a missing one throws Moshi's missing-property JsonDataException.
    return MedicalInfoGetResponse(
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MedicalInfoGetResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("result")
    resultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  /**
   * The capacity 44 is the exact length: 21 characters for the prefix, 22 for the type name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MedicalInfoGetResponse").append(')') }
}
