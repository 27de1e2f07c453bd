/*
 * Maps the v1 club object of 33 keys to and from ClubV1JsonModel. Keys are read in any order and
 * written back in the fixed order of the options list. Each key is bound to one of seven field
 * adapters, obtained once from the Moshi instance at construction: non-null strings, nullable
 * strings, long, int, two list types and the location object. The two lists and gps_location are
 * handed to whatever adapters that Moshi instance supplies for their element types. Fields typed
 * non-null reject a JSON null with an exception, while nullable ones store it.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads a club record of the v1 API; absent keys keep the model's defaults.
 */
class ClubV1JsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ClubV1JsonModel>() {
    /**
     * The position of each name here is the number the when branch in fromJson matches on.
     * Inserting a key in the middle shifts every later index, so the branches must be renumbered
     * with it. For example, "club_id" sits at index 30 and lands in value.club_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "phone", "email", "website", "color", "accent_color", "gradient_light", "gradient_dark", "logo", "background", "club_info_cover_image", "print_logo", "fb_page", "domain", "pro_link", "timestamp_edit", "description", "opening_notes", "city", "zipcode", "android_application_id", "ios_app_id", "opening_periods", "services", "club_info_link", "country_code", "street_name", "formatted_address", "gps_location", "url_id", "club_id", "lang", "portal_group_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Built for the same String type as stringAdapter, but typed to allow null, so a JSON null
     * passes through instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "phone")

    /**
     * Adapter for primitive long. A JSON null or a fractional number such as 1.5 for
     * timestamp_edit makes the read fail rather than default to zero.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timestamp_edit")

    private val listOfClubOpeningPeriodJsonModelAdapter: JsonAdapter<List<ClubOpeningPeriodJsonModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ClubOpeningPeriodJsonModel::class.java), emptySet(), "opening_periods")

    private val listOfClubServiceJsonModelAdapter: JsonAdapter<List<ClubServiceJsonModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ClubServiceJsonModel::class.java), emptySet(), "services")

    private val clubLocationJsonModelAdapter: JsonAdapter<ClubLocationJsonModel?> = moshi.adapter(ClubLocationJsonModel::class.java, emptySet(), "gps_location")

    /**
     * Shared by club_id and portal_group_id. A number outside the Int range, such as 3000000000
     * (above 2147483647), fails the read instead of wrapping.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "club_id")

    override fun toString(): String = "GeneratedJsonAdapter(ClubV1JsonModel)"

    override fun fromJson(reader: JsonReader): ClubV1JsonModel {
        // Keys that are absent keep the defaults of the no-argument constructor.
        val value = ClubV1JsonModel()
        reader.beginObject()
        while (reader.hasNext()) {
            // An empty object leaves every field at its constructor default, and a key seen twice
            // keeps its last value.
            when (reader.selectName(options)) {
                // name is one of the fields stored as a non-null String, along with domain,
                // android_application_id, ios_app_id, country_code, street_name,
                // formatted_address, url_id and lang. A JSON null for any of them throws a
                // JsonDataException naming the key.
                0 -> value.name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // Nullable string fields store a JSON null as null, replacing whatever default the
                // constructor set.
                1 -> value.phone = nullableStringAdapter.fromJson(reader)
                2 -> value.email = nullableStringAdapter.fromJson(reader)
                3 -> value.website = nullableStringAdapter.fromJson(reader)
                4 -> value.color = nullableStringAdapter.fromJson(reader)
                5 -> value.accent_color = nullableStringAdapter.fromJson(reader)
                6 -> value.gradient_light = nullableStringAdapter.fromJson(reader)
                7 -> value.gradient_dark = nullableStringAdapter.fromJson(reader)
                8 -> value.logo = nullableStringAdapter.fromJson(reader)
                9 -> value.background = nullableStringAdapter.fromJson(reader)
                10 -> value.club_info_cover_image = nullableStringAdapter.fromJson(reader)
                11 -> value.print_logo = nullableStringAdapter.fromJson(reader)
                12 -> value.fb_page = nullableStringAdapter.fromJson(reader)
                13 -> value.domain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("domain", "domain", reader)
                14 -> value.pro_link = nullableStringAdapter.fromJson(reader)
                15 -> value.timestamp_edit = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp_edit", "timestamp_edit", reader)
                16 -> value.description = nullableStringAdapter.fromJson(reader)
                17 -> value.opening_notes = nullableStringAdapter.fromJson(reader)
                18 -> value.city = nullableStringAdapter.fromJson(reader)
                19 -> value.zipcode = nullableStringAdapter.fromJson(reader)
                20 -> value.android_application_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("android_application_id", "android_application_id", reader)
                21 -> value.ios_app_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ios_app_id", "ios_app_id", reader)
                // A JSON null sets opening_periods to null, and an empty array gives an empty
                // list. Otherwise the list adapter reads each element through the
                // ClubOpeningPeriodJsonModel adapter.
                22 -> value.opening_periods = listOfClubOpeningPeriodJsonModelAdapter.fromJson(reader)
                23 -> value.services = listOfClubServiceJsonModelAdapter.fromJson(reader)
                24 -> value.club_info_link = nullableStringAdapter.fromJson(reader)
                25 -> value.country_code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country_code", "country_code", reader)
                26 -> value.street_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street_name", "street_name", reader)
                27 -> value.formatted_address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formatted_address", "formatted_address", reader)
                // gps_location may end up null when the JSON value is null, so readers of the
                // model must allow for that.
                28 -> value.gps_location = clubLocationJsonModelAdapter.fromJson(reader)
                29 -> value.url_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url_id", "url_id", reader)
                30 -> value.club_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("club_id", "club_id", reader)
                31 -> value.lang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang", reader)
                32 -> value.portal_group_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("portal_group_id", "portal_group_id", reader)
                -1 -> {
                    // Unmatched keys are dropped whatever their value's nesting, so new server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: ClubV1JsonModel?) {
        // This adapter cannot write a null model. Wrapping it with nullSafe() handles null before
        // toJson is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("phone")
        // With the writer's default settings, a null value drops its key as well, so null optional
        // fields are left out of the output; with serializeNulls on, they appear as null.
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("website")
        nullableStringAdapter.toJson(writer, value.website)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.name("accent_color")
        nullableStringAdapter.toJson(writer, value.accent_color)
        writer.name("gradient_light")
        nullableStringAdapter.toJson(writer, value.gradient_light)
        writer.name("gradient_dark")
        nullableStringAdapter.toJson(writer, value.gradient_dark)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value.logo)
        writer.name("background")
        nullableStringAdapter.toJson(writer, value.background)
        writer.name("club_info_cover_image")
        nullableStringAdapter.toJson(writer, value.club_info_cover_image)
        writer.name("print_logo")
        nullableStringAdapter.toJson(writer, value.print_logo)
        writer.name("fb_page")
        nullableStringAdapter.toJson(writer, value.fb_page)
        writer.name("domain")
        stringAdapter.toJson(writer, value.domain)
        writer.name("pro_link")
        nullableStringAdapter.toJson(writer, value.pro_link)
        writer.name("timestamp_edit")
        longAdapter.toJson(writer, value.timestamp_edit)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("opening_notes")
        nullableStringAdapter.toJson(writer, value.opening_notes)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("zipcode")
        nullableStringAdapter.toJson(writer, value.zipcode)
        writer.name("android_application_id")
        stringAdapter.toJson(writer, value.android_application_id)
        writer.name("ios_app_id")
        stringAdapter.toJson(writer, value.ios_app_id)
        writer.name("opening_periods")
        // Null lists follow the same rule as null strings, while non-null lists are written
        // element by element through the element model's adapter.
        listOfClubOpeningPeriodJsonModelAdapter.toJson(writer, value.opening_periods)
        writer.name("services")
        listOfClubServiceJsonModelAdapter.toJson(writer, value.services)
        writer.name("club_info_link")
        nullableStringAdapter.toJson(writer, value.club_info_link)
        writer.name("country_code")
        stringAdapter.toJson(writer, value.country_code)
        writer.name("street_name")
        stringAdapter.toJson(writer, value.street_name)
        writer.name("formatted_address")
        stringAdapter.toJson(writer, value.formatted_address)
        writer.name("gps_location")
        clubLocationJsonModelAdapter.toJson(writer, value.gps_location)
        writer.name("url_id")
        stringAdapter.toJson(writer, value.url_id)
        writer.name("club_id")
        // Int and long fields have no null form, so their keys are always present in the output.
        intAdapter.toJson(writer, value.club_id)
        writer.name("lang")
        stringAdapter.toJson(writer, value.lang)
        writer.name("portal_group_id")
        intAdapter.toJson(writer, value.portal_group_id)
        writer.endObject()
    }
}
