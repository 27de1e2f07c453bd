/*
 * Converts GroupMemberGetResponse to and from JSON by delegating each field to an adapter obtained
 * from Moshi. fromJson gathers fields into nullable locals and records in a bitmask whether result
 * was read. It then builds the object either through the primary constructor or through Kotlin's
 * synthetic defaults constructor, found by reflection and cached. toJson always writes all five
 * fields in a fixed order.
 */
package velrato.android.common.domain.api.groupmember.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.common.domain.api.groupmember.jsonmodel.GroupMemberJsonModel
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [GroupMemberGetResponse], in the form Moshi's code generator produces.
 */
class GroupMemberGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GroupMemberGetResponse>() {
  /**
   * The order of these names fixes the indices 0 to 4 that selectName returns in fromJson.
   * Reordering them would send values to the wrong fields.
   */
  val options: JsonReader.Options = JsonReader.Options.of("statuscode", "statusmessage",
      "result_count", "timestamp", "result")

  val statuscodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "statuscode")

  val statusmessageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "statusmessage")

  /**
   * This one Long adapter serves both result_count and timestamp.
   */
  val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "result_count")

  val resultAdapter: JsonAdapter<List<GroupMemberJsonModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GroupMemberJsonModel::class.java), emptySet(), "result")

  /**
   * Volatile makes a constructor cached by one thread visible to the others. If two threads race,
   * each only repeats the reflective lookup.
   */
  @Volatile
  var constructorRef: Constructor<GroupMemberGetResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GroupMemberGetResponse)"

  override fun fromJson(reader: JsonReader): GroupMemberGetResponse {
    var statuscode: Int? = null
    var statusmessage: String? = null
    var result_count: Long? = null
    var timestamp: Long? = null
    var result: List<GroupMemberJsonModel>? = null
    // Every bit starts set. Bit 4 (0x10) stays set while result still needs its default value.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name that is not in options.
      when (reader.selectName(options)) {
        // An explicit JSON null for a non-null field throws here. A field that is absent entirely
        // is caught later by missingProperty.
        0 -> statuscode = statuscodeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("statuscode", "statuscode",
            reader)
        1 -> statusmessage = statusmessageAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("statusmessage", "statusmessage", reader)
        2 -> result_count = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("result_count", "result_count", reader)
        3 -> timestamp = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
        4 -> {
          result = resultAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("result", "result", reader)
          // Clearing bit 4 turns -1 into 0xffffffef, which marks result as supplied.
          _mask0 = _mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If result was read, the mask equals 0xffffffef and the primary constructor is used. If
    // result was omitted, the mask stays -1 and the defaults constructor is used.
    return if (_mask0 == 0xffffffef.toInt()) {
      GroupMemberGetResponse(
          statuscode = statuscode ?: throw Util.missingProperty("statuscode", "statuscode", reader),
          statusmessage = statusmessage ?: throw Util.missingProperty("statusmessage", "statusmessage",
              reader),
          result_count = result_count ?: throw Util.missingProperty("result_count", "result_count", reader),
          timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
          result = result as List<GroupMemberJsonModel>
      )
    } else {
      // The synthetic constructor takes the five values, then the mask, then a marker. Kotlin
      // applies the default for each parameter whose mask bit is set, so a null result becomes an
      // empty mutable list.
      val localConstructor: Constructor<GroupMemberGetResponse> =
          constructorRef ?:
          GroupMemberGetResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The trailing null fills the marker parameter of the synthetic constructor.
      localConstructor.newInstance(
          statuscode ?: throw Util.missingProperty("statuscode", "statuscode", reader),
          statusmessage ?: throw Util.missingProperty("statusmessage", "statusmessage", reader),
          result_count ?: throw Util.missingProperty("result_count", "result_count", reader),
          timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
          result,
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GroupMemberGetResponse?) {
    // Null values are rejected here. Callers who need to write null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
          )
    }
    // An empty result is still written out, as an empty array.
    writer.beginObject()
    writer.name("statuscode")
    statuscodeAdapter.toJson(writer, value_.statuscode)
    writer.name("statusmessage")
    statusmessageAdapter.toJson(writer, value_.statusmessage)
    writer.name("result_count")
    longAdapter.toJson(writer, value_.result_count)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("result")
    resultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
