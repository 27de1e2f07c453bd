/*
 * Converts ClubMemberPermissionGetResponse to and from JSON with Moshi, using one object whose
 * only known key is result. Reading walks the object's names, passes the result value to the
 * MemberPermissionsJsonModel adapter and skips all other keys. Writing emits the same key through
 * that adapter.
 */
package velrato.android.coaching.domain.api.clubmember.permission.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import velrato.android.coaching.domain.api.clubmember.permission.jsonmodel.MemberPermissionsJsonModel

class ClubMemberPermissionGetResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClubMemberPermissionGetResponse>() {
  /**
   * selectName returns the index into this list, so 0 means result and -1 means any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val resultAdapter: JsonAdapter<MemberPermissionsJsonModel> =
      moshi.adapter(MemberPermissionsJsonModel::class.java, emptySet(), "result")

  override fun toString(): String = "GeneratedJsonAdapter(ClubMemberPermissionGetResponse)"

  override fun fromJson(reader: JsonReader): ClubMemberPermissionGetResponse {
    var result: MemberPermissionsJsonModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for result is rejected here rather than stored.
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
    // If result never appeared in the object, construction fails with a missing-property error.
    return ClubMemberPermissionGetResponse(
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ClubMemberPermissionGetResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    resultAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
