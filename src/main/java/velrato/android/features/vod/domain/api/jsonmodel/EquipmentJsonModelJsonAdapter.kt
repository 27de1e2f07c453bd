package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.Moshi

/**
 * ADAPTER GENERATED
 */
class EquipmentJsonModelJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<EquipmentJsonModel>() {
  /**
   * The index of each name here is the branch number in fromJson below, so the order must match
   * the when branches.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.a("ID",
      "Code", "Name", "Quantity")

  private val idAdapter: com.squareup.moshi.JsonAdapter<Int> = moshi.d(Int::class.javaPrimitiveType,
      emptySet(), "ID")

  private val codeAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.d(String::class.java, emptySet(), "Code")

  private val quantityAdapter: com.squareup.moshi.JsonAdapter<Int?> = moshi.d(Int::class.javaObjectType,
      emptySet(), "Quantity")

  @Volatile
  private var constructorRef: java.lang.reflect.Constructor<EquipmentJsonModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(EquipmentJsonModel)"

  override fun fromJson(reader: com.squareup.moshi.JsonReader): EquipmentJsonModel {
    var id: Int? = null
    var Code: String? = null
    var Name: String? = null
    var Quantity: Int? = null
    // All bits start set; clearing bit 3 records that Quantity was present, so its default is not
    // applied.
    var mask0 = -1
    reader.b()
    while (reader.e()) {
      when (reader.r(options)) {
        0 -> {
          // An explicit JSON null for a required field fails at once instead of being left for the
          // missing-field check.
          id = idAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.n("ID", "ID",
              reader)
        }
        1 -> {
          Code = codeAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.n("Code",
              "Code", reader)
        }
        2 -> {
          Name = codeAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.n("Name",
              "Name", reader)
        }
        3 -> {
          Quantity = quantityAdapter.fromJson(reader)
          // 0xfffffff7 is -1 with bit 3 cleared, the Quantity position as the fourth constructor
          // parameter.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown names are skipped along with their values, so extra server fields never fail
          // parsing.
          reader.t()
          reader.u()
        }
      }
    }
    reader.d()
    // When every defaulted field was present, the plain constructor is enough and reflection is
    // avoided.
    return if (mask0 == 0xfffffff7.toInt()) {
      EquipmentJsonModel(
          id ?: throw com.squareup.moshi.internal.Util.g("ID", "ID", reader),
          Code ?: throw com.squareup.moshi.internal.Util.g("Code", "Code", reader),
          Name ?: throw com.squareup.moshi.internal.Util.g("Name", "Name", reader),
          Quantity
      )
    } else {
      // The synthetic defaults constructor takes the mask and a marker; it is looked up once and
      // cached in the volatile field.
      val localConstructor: java.lang.reflect.Constructor<EquipmentJsonModel> = this.constructorRef
          ?: EquipmentJsonModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(
          id ?: throw com.squareup.moshi.internal.Util.g("ID", "ID", reader),
          Code ?: throw com.squareup.moshi.internal.Util.g("Code", "Code", reader),
          Name ?: throw com.squareup.moshi.internal.Util.g("Name", "Name", reader),
          Quantity,
          mask0,
          null
      )
    }
  }

  /**
   * Fields are always written, including a null Quantity, in the same order as the options.
   */
  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: EquipmentJsonModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.f("ID")
    idAdapter.toJson(writer, value.ID)
    writer.f("Code")
    codeAdapter.toJson(writer, value.Code)
    writer.f("Name")
    codeAdapter.toJson(writer, value.Name)
    writer.f("Quantity")
    quantityAdapter.toJson(writer, value.Quantity)
    writer.e()
  }
}
