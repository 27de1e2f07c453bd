/*
 * Converts TrainingSessionJsonModel to and from JSON, with one sub-adapter per field type and keys
 * matched by their position in options. fromJson collects each value into a local and records in
 * mask0 which defaulted parameters arrived. It then calls the constructor directly, or, when a
 * defaulted value was absent, calls the Kotlin defaults constructor by reflection, caching that
 * lookup in constructorRef. toJson writes all eight keys in declaration order.
 */
package velrato.android.common.domain.api.trainingsession.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrainingSessionJsonModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TrainingSessionJsonModel>() {
  /**
   * Each name's position here is the value selectName returns, so the when branches 0 to 7 must
   * keep this order; -1 marks an unknown key.
   */
  val options: JsonReader.Options = JsonReader.Options.of("guid", "user_id", "perform_date",
      "timestamp_updated", "timestamp_created", "activity_instances", "timestamp_completed",
      "timestamp_deleted")

  /**
   * Serves every non-null String field, perform_date as well as guid.
   */
  val guidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "guid")

  val userIdAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "user_id")

  /**
   * Primitive long adapter shared by timestamp_updated and timestamp_created.
   */
  val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "timestamp_updated")

  /**
   * Uses boxed Long as the element type because a List cannot hold primitives.
   */
  val activityInstancesAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
          "activity_instances")

  /**
   * Boxed Long, so both optional timestamps can carry JSON null as a Kotlin null.
   */
  val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "timestamp_completed")

  @Volatile
  var constructorRef: Constructor<TrainingSessionJsonModel>? = null

  public override fun fromJson(reader: JsonReader): TrainingSessionJsonModel {
    reader.beginObject()

    var guid: String? = null
    var userId: Int? = null
    var performDate: String? = null
    var timestampUpdated: Long? = null
    var timestampCreated: Long? = null
    var activityInstances: List<Long>? = null
    var timestampCompleted: Long? = null
    var timestampDeleted: Long? = null
    // Starts with all bits set. Clearing bit 6 or bit 7 records that timestamp_completed or
    // timestamp_deleted was present, even as JSON null.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null for a required key fails at once, while an absent required key fails
          // only after the loop, when the constructor arguments are built.
          guid = guidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guid", "guid", reader)
        }
        1 -> userId = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id",
            reader)
        2 -> performDate = guidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perform_date",
            "perform_date", reader)
        3 -> timestampUpdated = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp_updated",
            "timestamp_updated", reader)
        4 -> timestampCreated = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp_created",
            "timestamp_created", reader)
        5 -> activityInstances = activityInstancesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("activity_instances", "activity_instances", reader)
        6 -> {
          // Unlike the required fields, a JSON null is accepted and kept here.
          timestampCompleted = nullableLongAdapter.fromJson(reader)
          // $mask is inverted.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          timestampDeleted = nullableLongAdapter.fromJson(reader)
          // $mask is inverted.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xffffff3f, as when the JSON carries both optional timestamps, even
    // as null. Every argument is then known, so no reflection is needed.
    if (mask0 == 0xffffff3f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      return TrainingSessionJsonModel(
          guid = guid ?: throw Util.missingProperty("guid", "guid", reader),
          user_id = userId ?: throw Util.missingProperty("user_id", "user_id", reader),
          perform_date = performDate ?: throw Util.missingProperty("perform_date", "perform_date", reader),
          timestamp_updated = timestampUpdated ?: throw Util.missingProperty("timestamp_updated",
              "timestamp_updated", reader),
          timestamp_created = timestampCreated ?: throw Util.missingProperty("timestamp_created",
              "timestamp_created", reader),
          activity_instances = activityInstances ?: throw Util.missingProperty("activity_instances",
              "activity_instances", reader),
          timestamp_completed = timestampCompleted,
          timestamp_deleted = timestampDeleted
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TrainingSessionJsonModel> =
          this.constructorRef ?: TrainingSessionJsonModel::class.java.getDeclaredConstructor(String::class.java,
              Integer.TYPE,
              String::class.java,
              Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType,
              List::class.java,
              Long::class.javaObjectType,
              Long::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // mask0 tells the synthetic constructor to use the default null for each defaulted parameter
      // whose bit is still set. For example, if only timestamp_completed is present, the mask is
      // 0xffffffbf with bit 7 set, so timestamp_deleted takes its default. The trailing null fills
      // the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          guid ?: throw Util.missingProperty("guid", "guid", reader),
          userId ?: throw Util.missingProperty("user_id", "user_id", reader),
          performDate ?: throw Util.missingProperty("perform_date", "perform_date", reader),
          timestampUpdated ?: throw Util.missingProperty("timestamp_updated", "timestamp_updated", reader),
          timestampCreated ?: throw Util.missingProperty("timestamp_created", "timestamp_created", reader),
          activityInstances ?: throw Util.missingProperty("activity_instances", "activity_instances", reader),
          timestampCompleted,
          timestampDeleted,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: TrainingSessionJsonModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are emitted in the order of options, and the optional timestamps are passed to
    // nullableLongAdapter even when they are null.
    writer.beginObject()
    writer.name("guid")
    guidAdapter.toJson(writer, value_.guid)
    writer.name("user_id")
    userIdAdapter.toJson(writer, value_.user_id)
    writer.name("perform_date")
    guidAdapter.toJson(writer, value_.perform_date)
    writer.name("timestamp_updated")
    longAdapter.toJson(writer, value_.timestamp_updated)
    writer.name("timestamp_created")
    longAdapter.toJson(writer, value_.timestamp_created)
    writer.name("activity_instances")
    activityInstancesAdapter.toJson(writer, value_.activity_instances)
    writer.name("timestamp_completed")
    nullableLongAdapter.toJson(writer, value_.timestamp_completed)
    writer.name("timestamp_deleted")
    nullableLongAdapter.toJson(writer, value_.timestamp_deleted)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TrainingSessionJsonModel").append(')') }
}
