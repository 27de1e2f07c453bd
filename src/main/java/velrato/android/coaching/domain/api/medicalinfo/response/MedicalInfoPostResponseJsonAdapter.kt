/*
 * Converts between JSON objects and MedicalInfoPostResponse with Moshi. It reads the one object
 * under "result" through an adapter for MedicalInfoPostResponseJsonModel and skips every other
 * key. Reading fails on a null or missing "result", and writing emits only that key.
 */
package velrato.android.coaching.domain.api.medicalinfo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import velrato.android.coaching.domain.api.medicalinfo.jsonmodel.MedicalInfoPostResponseJsonModel

@Suppress("unused")
public class MedicalInfoPostResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MedicalInfoPostResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")
  /**
   * Built once per instance; the "result" name only labels Moshi's lookup errors.
   */
  private val resultAdapter: JsonAdapter<MedicalInfoPostResponseJsonModel> =
      moshi.adapter(MedicalInfoPostResponseJsonModel::class.java, emptySet(), "result")

  public override fun fromJson(reader: JsonReader): MedicalInfoPostResponse {
    var result: MedicalInfoPostResponseJsonModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "result" and -1 for any other key. For example, an "error" key is
      // skipped, name and value alike.
      when (reader.selectName(options)) {
        0 -> result =
            resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required value is checked only once the object is closed, so a body without "result" fails
    // here, not inside the loop.
    return MedicalInfoPostResponse(
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MedicalInfoPostResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("result")
    resultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  /**
   * The capacity 45 is the exact length: 21 characters for the prefix, 23 for the type name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("MedicalInfoPostResponse").append(')') }
}
