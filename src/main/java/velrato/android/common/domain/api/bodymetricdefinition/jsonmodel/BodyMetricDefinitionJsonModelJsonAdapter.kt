/*
 * Converts between JSON objects and BodyMetricDefinitionJsonModel for Moshi. fromJson reads the
 * keys in any order into local nullable slots, matching names through the options table, and
 * records in a bit mask which of the two defaulted unit fields appeared. After the object closes,
 * it calls the plain constructor when both appeared. Otherwise it calls the synthetic defaults
 * constructor, found by reflection and cached, so absent unit fields take their declared defaults.
 * toJson writes every field back in a fixed order.
 */
package velrato.android.common.domain.api.bodymetricdefinition.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BodyMetricDefinitionJsonModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BodyMetricDefinitionJsonModel>() {
  /**
   * The order of these keys fixes the index that selectName returns, so each case in fromJson must
   * match its position. Reordering the keys without the cases would put values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "read_only",
      "pro_only", "unit_type", "max", "order", "increment", "unit_metric", "unit_imperial")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "read_only")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "increment")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "unit_metric")

  /**
   * The defaults constructor is looked up by reflection once and then reused. Two threads may each
   * look it up, and both get the same constructor.
   */
  @Volatile
  private var cachedConstructor: Constructor<BodyMetricDefinitionJsonModel>? = null

  public override fun fromJson(reader: JsonReader): BodyMetricDefinitionJsonModel {
    var type: String? = null
    var name: String? = null
    var read_only: Int? = null
    var pro_only: Int? = null
    var unit_type: Int? = null
    var max: Int? = null
    var order: Int? = null
    var increment: Float? = null
    var unit_metric: String? = null
    var unit_imperial: String? = null
    // All bits start set, meaning every defaulted parameter should take its default. Bits 8 and 9
    // stand for unit_metric and unit_imperial, the ninth and tenth constructor parameters.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a required field fails at once, while an absent required field is only
          // reported after the object ends.
          type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          read_only = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("read_only", "read_only", reader)
        }
        3 -> {
          pro_only = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pro_only", "pro_only", reader)
        }
        4 -> {
          unit_type = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("unit_type", "unit_type", reader)
        }
        5 -> {
          max = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("max", "max", reader)
        }
        6 -> {
          order = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("order", "order", reader)
        }
        7 -> {
          increment = floatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("increment", "increment", reader)
        }
        8 -> {
          // The adapter is nullable, so an explicit JSON null is kept as null. Because the bit is
          // cleared, that null does not fall back to the empty-string default.
          unit_metric = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          unit_imperial = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
      }
    }
    reader.endObject()
    // Example: with only unit_metric present, the mask is 0xfffffeff, which is not equal to
    // 0xfffffcff. The else branch runs, and bit 9, still set, makes unit_imperial take its
    // default.
    if (mask == 0xfffffcff.toInt()) {
      // All parameters with defaults are present.
      return BodyMetricDefinitionJsonModel(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          read_only = read_only ?: throw Util.missingProperty("read_only", "read_only", reader),
          pro_only = pro_only ?: throw Util.missingProperty("pro_only", "pro_only", reader),
          unit_type = unit_type ?: throw Util.missingProperty("unit_type", "unit_type", reader),
          max = max ?: throw Util.missingProperty("max", "max", reader),
          order = order ?: throw Util.missingProperty("order", "order", reader),
          increment = increment ?: throw Util.missingProperty("increment", "increment", reader),
          unit_metric = unit_metric,
          unit_imperial = unit_imperial
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BodyMetricDefinitionJsonModel> =
          this.cachedConstructor ?: BodyMetricDefinitionJsonModel::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java,
              Float::class.java, String::class.java, String::class.java, Int::class.java,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // The mask tells the synthetic constructor which parameters to replace with defaults, and
      // the trailing null fills its marker parameter. The required arguments are evaluated first,
      // so a missing one throws missingProperty before any instance is made.
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          read_only ?: throw Util.missingProperty("read_only", "read_only", reader),
          pro_only ?: throw Util.missingProperty("pro_only", "pro_only", reader),
          unit_type ?: throw Util.missingProperty("unit_type", "unit_type", reader),
          max ?: throw Util.missingProperty("max", "max", reader),
          order ?: throw Util.missingProperty("order", "order", reader),
          increment ?: throw Util.missingProperty("increment", "increment", reader),
          unit_metric,
          unit_imperial,
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: BodyMetricDefinitionJsonModel?): Unit {
    // Null values need a nullSafe wrapper; this adapter only writes objects.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each field is written in declaration order, including the nullable unit fields, whose null
    // values pass through nullableStringAdapter.
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("read_only")
    intAdapter.toJson(writer, value.read_only)
    writer.name("pro_only")
    intAdapter.toJson(writer, value.pro_only)
    writer.name("unit_type")
    intAdapter.toJson(writer, value.unit_type)
    writer.name("max")
    intAdapter.toJson(writer, value.max)
    writer.name("order")
    intAdapter.toJson(writer, value.order)
    writer.name("increment")
    floatAdapter.toJson(writer, value.increment)
    writer.name("unit_metric")
    nullableStringAdapter.toJson(writer, value.unit_metric)
    writer.name("unit_imperial")
    nullableStringAdapter.toJson(writer, value.unit_imperial)
    writer.endObject()
  }

  /**
   * The 55 is only a starting capacity for the label's buffer.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("BodyMetricDefinitionJsonModel").append(')')
  }
}
