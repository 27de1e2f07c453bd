/*
 * Reads and writes CoachClientJsonModel as a JSON object with one key per property. fromJson walks
 * the keys through the shared options table, keeps each value in a local, and tracks in a bit mask
 * which keys with Kotlin defaults were seen. It then builds the model through the plain
 * constructor when all such keys were present, or else through the reflected default-argument
 * constructor, which it caches in constructorRef. toJson writes every property in the same key
 * order. The typed delegate adapters are made once from the Moshi passed in and reused on each
 * call.
 */
package velrato.android.coaching.domain.api.client.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Built with the Moshi instance that supplies the delegate adapters below; one instance serves any
 * number of fromJson and toJson calls.
 */
public class CoachClientJsonModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CoachClientJsonModel>() {
  /**
   * Key table for selectName: a key's index here is its branch in fromJson and its position in the
   * model's constructor, so this order must match the constructor.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("member_id", "firstname",
      "lastname", "length", "weight", "user_id", "club_id", "email", "birthday", "lang",
      "phone_landline", "phone_mobile", "picture", "gender", "is_pro", "street", "street_extra",
      "place", "country", "zip", "ba_number", "ba_owner", "ba_place", "ba_bic_code", "pro_start",
      "pro_end", "last_invite_sent", "user_activation_pending")

  /**
   * Primitive Long delegate shared by member_id and club_id.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      setOf(), "member_id")

  /**
   * String delegate for firstname and lastname; a null result for either ends parsing with an
   * error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "firstname")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      setOf(), "length")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      setOf(), "user_id")

  /**
   * Nullable String delegate used by every optional text key, from email through pro_end.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(), "email")

  /**
   * Boolean delegate for is_pro and user_activation_pending, both of which must be non-null when
   * present.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      setOf(), "is_pro")

  /**
   * Reflected default-argument constructor, looked up on the first parse that needs it and then
   * kept; two threads parsing at once may each do the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CoachClientJsonModel>? = null

  /**
   * Returns a new model or throws: a required key that is missing or null, or a null for club_id,
   * is_pro or user_activation_pending, fails the parse. A key seen twice keeps its last value.
   */
  override fun fromJson(reader: JsonReader): CoachClientJsonModel? {
    var member_id: Long? = null
    var firstname: String? = null
    var lastname: String? = null
    var length: Float? = null
    var weight: Float? = null
    var user_id: Long? = null
    // club_id, is_pro and user_activation_pending start at the model's defaults; when their key is
    // missing, the default constructor supplies the default anyway because their mask bit stays
    // set.
    var club_id: Long? = 0L
    var email: String? = null
    var birthday: String? = null
    var lang: String? = null
    var phone_landline: String? = null
    var phone_mobile: String? = null
    var picture: String? = null
    var gender: String? = null
    var is_pro: Boolean? = false
    var street: String? = null
    var street_extra: String? = null
    var place: String? = null
    var country: String? = null
    var zip: String? = null
    var ba_number: String? = null
    var ba_owner: String? = null
    var ba_place: String? = null
    var ba_bic_code: String? = null
    var pro_start: String? = null
    var pro_end: String? = null
    var last_invite_sent: Long? = null
    var user_activation_pending: Boolean? = false
    // Bit n set means parameter n takes its Kotlin default; starting at -1 sets every bit, and
    // each default-bearing key that is read clears its own bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> member_id = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("member_id", "member_id", reader)
        1 -> firstname = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("firstname", "firstname", reader)
        2 -> lastname = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lastname", "lastname", reader)
        3 -> {
          length = nullableFloatAdapter.fromJson(reader)
          // Clears bit 3 (length's position) even when the JSON value is null, so an explicit null
          // stays null instead of becoming 0f.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          weight = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        // user_id has no default, so no mask bit is cleared; a missing key leaves it null.
        5 -> user_id = nullableLongAdapter.fromJson(reader)
        6 -> {
          club_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("club_id",
              "club_id", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> email = nullableStringAdapter.fromJson(reader)
        8 -> birthday = nullableStringAdapter.fromJson(reader)
        9 -> lang = nullableStringAdapter.fromJson(reader)
        10 -> phone_landline = nullableStringAdapter.fromJson(reader)
        11 -> phone_mobile = nullableStringAdapter.fromJson(reader)
        12 -> picture = nullableStringAdapter.fromJson(reader)
        13 -> gender = nullableStringAdapter.fromJson(reader)
        14 -> {
          is_pro = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_pro",
              "is_pro", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> street = nullableStringAdapter.fromJson(reader)
        16 -> street_extra = nullableStringAdapter.fromJson(reader)
        17 -> place = nullableStringAdapter.fromJson(reader)
        18 -> country = nullableStringAdapter.fromJson(reader)
        19 -> zip = nullableStringAdapter.fromJson(reader)
        20 -> ba_number = nullableStringAdapter.fromJson(reader)
        21 -> ba_owner = nullableStringAdapter.fromJson(reader)
        22 -> ba_place = nullableStringAdapter.fromJson(reader)
        23 -> ba_bic_code = nullableStringAdapter.fromJson(reader)
        24 -> pro_start = nullableStringAdapter.fromJson(reader)
        25 -> pro_end = nullableStringAdapter.fromJson(reader)
        26 -> last_invite_sent = nullableLongAdapter.fromJson(reader)
        27 -> {
          user_activation_pending = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("user_activation_pending", "user_activation_pending", reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Required keys are checked only after the object ends, so their order in the JSON does not
    // matter.
    reader.endObject()
    // The target is -1 with bits 3, 4, 6, 14 and 27 cleared, which holds only when all five
    // default-bearing keys were read. Example: JSON with only is_pro among them gives 0xffffbfff,
    // so the reflected path runs and length, weight, club_id and user_activation_pending take
    // their defaults.
    if (mask0 == 0xf7ffbfa7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CoachClientJsonModel(
          member_id = member_id ?: throw Util.missingProperty("member_id", "member_id", reader),
          firstname = firstname ?: throw Util.missingProperty("firstname", "firstname", reader),
          lastname = lastname ?: throw Util.missingProperty("lastname", "lastname", reader),
          length = length,
          weight = weight,
          user_id = user_id,
          club_id = club_id!!,
          email = email,
          birthday = birthday,
          lang = lang,
          phone_landline = phone_landline,
          phone_mobile = phone_mobile,
          picture = picture,
          gender = gender,
          is_pro = is_pro!!,
          street = street,
          street_extra = street_extra,
          place = place,
          country = country,
          zip = zip,
          ba_number = ba_number,
          ba_owner = ba_owner,
          ba_place = ba_place,
          ba_bic_code = ba_bic_code,
          pro_start = pro_start,
          pro_end = pro_end,
          last_invite_sent = last_invite_sent,
          user_activation_pending = user_activation_pending!!
      )
    } else {
      // The signature lists the 28 parameter types, then the int mask and the default marker,
      // matching the constructor Kotlin generates for a class with default arguments.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CoachClientJsonModel> = this.constructorRef ?:
          CoachClientJsonModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, String::class.java, Float::class.javaObjectType,
          Float::class.javaObjectType, Long::class.javaObjectType, Long::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Stored so that later parses skip the reflective lookup.
          this.constructorRef = it
        }
      // Arguments follow the constructor order; values passed for masked parameters are replaced
      // by their defaults, and the trailing null stands for the marker.
      return localConstructor.newInstance(
          member_id ?: throw Util.missingProperty("member_id", "member_id", reader),
          firstname ?: throw Util.missingProperty("firstname", "firstname", reader),
          lastname ?: throw Util.missingProperty("lastname", "lastname", reader),
          length,
          weight,
          user_id,
          club_id,
          email,
          birthday,
          lang,
          phone_landline,
          phone_mobile,
          picture,
          gender,
          is_pro,
          street,
          street_extra,
          place,
          country,
          zip,
          ba_number,
          ba_owner,
          ba_place,
          ba_bic_code,
          pro_start,
          pro_end,
          last_invite_sent,
          user_activation_pending,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all 28 keys in the options order; a null model throws. Null fields go to the writer as
   * JSON null, and the writer's own null setting decides whether they are kept or dropped.
   */
  override fun toJson(writer: JsonWriter, value: CoachClientJsonModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("member_id")
    longAdapter.toJson(writer, value.member_id)
    writer.name("firstname")
    stringAdapter.toJson(writer, value.firstname)
    writer.name("lastname")
    stringAdapter.toJson(writer, value.lastname)
    writer.name("length")
    nullableFloatAdapter.toJson(writer, value.length)
    writer.name("weight")
    nullableFloatAdapter.toJson(writer, value.weight)
    writer.name("user_id")
    nullableLongAdapter.toJson(writer, value.user_id)
    writer.name("club_id")
    longAdapter.toJson(writer, value.club_id)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("birthday")
    nullableStringAdapter.toJson(writer, value.birthday)
    writer.name("lang")
    nullableStringAdapter.toJson(writer, value.lang)
    writer.name("phone_landline")
    nullableStringAdapter.toJson(writer, value.phone_landline)
    writer.name("phone_mobile")
    nullableStringAdapter.toJson(writer, value.phone_mobile)
    writer.name("picture")
    nullableStringAdapter.toJson(writer, value.picture)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value.gender)
    writer.name("is_pro")
    booleanAdapter.toJson(writer, value.is_pro)
    writer.name("street")
    nullableStringAdapter.toJson(writer, value.street)
    writer.name("street_extra")
    nullableStringAdapter.toJson(writer, value.street_extra)
    writer.name("place")
    nullableStringAdapter.toJson(writer, value.place)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value.country)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value.zip)
    writer.name("ba_number")
    nullableStringAdapter.toJson(writer, value.ba_number)
    writer.name("ba_owner")
    nullableStringAdapter.toJson(writer, value.ba_owner)
    writer.name("ba_place")
    nullableStringAdapter.toJson(writer, value.ba_place)
    writer.name("ba_bic_code")
    nullableStringAdapter.toJson(writer, value.ba_bic_code)
    writer.name("pro_start")
    nullableStringAdapter.toJson(writer, value.pro_start)
    writer.name("pro_end")
    nullableStringAdapter.toJson(writer, value.pro_end)
    writer.name("last_invite_sent")
    nullableLongAdapter.toJson(writer, value.last_invite_sent)
    writer.name("user_activation_pending")
    booleanAdapter.toJson(writer, value.user_activation_pending)
    writer.endObject()
  }

  /**
   * Label shown when the adapter is printed.
   */
  override fun toString(): String = "GeneratedJsonAdapter(CoachClientJsonModel)"
}
