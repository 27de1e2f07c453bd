/*
 * Converts between JSON objects and SchedeleEventJsonModelRetroFit instances for Moshi, using one
 * child adapter per value type. fromJson matches each key to a slot in the options table, decodes
 * the value with the matching child adapter, rejects null for non-nullable properties, and clears
 * that slot's bit in one of two 32-bit masks. When the object closes, the masks show whether every
 * property was present. If so, the primary constructor is called directly; if not, Kotlin's
 * synthetic defaults constructor is found by reflection, cached, and given the masks. toJson
 * writes all 36 properties back in table order.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The adapter keeps no per-read state, so one instance can serve many reads. Its only mutable
 * field is the cached reflective constructor.
 */
class SchedeleEventJsonModelRetroFitJsonAdapter(moshi: Moshi) :
    JsonAdapter<SchedeleEventJsonModelRetroFit>() {
    /**
     * The position of each name is the index that selectName returns, and it is the number of the
     * matching when branch in fromJson. Indices 0–31 map to bits 0–31 of mask0, and indices 32–35
     * map to bits 0–3 of mask1. Adding or reordering a property means changing this list, the
     * branches, the mask bits, both constructor calls, the reflective parameter type list and
     * toJson together.
     */
    val options: JsonReader.Options = JsonReader.Options.of("event_id", "activity_id", "schedule_id",
        "event_start", "event_end", "attendees", "max_attendees", "joined", "joinable", "deleted",
        "bookable_from_timestamp", "bookable_before_duration", "class_location", "location",
        "description", "enough_credits", "hide_participants_amount", "instructor_id",
        "instructor_member_id", "instructor_name", "instructor_pic", "is_full",
        "is_instructor_pic", "only_managers_book_members", "service_cost", "service_name",
        "too_late", "can_join_waiting_list", "hide_from_client_view", "cancel_before_duration",
        "cancel_time_msg", "is_refundable", "second_instructor_name", "instructors",
        "external_link", "covid19_booking_warning_enabled")

    /**
     * This field is filled lazily the first time a read is missing at least one property. Volatile
     * makes a stored value visible to other threads. Concurrent first calls may each look up the
     * constructor, and later calls reuse whichever one was stored.
     */
    @Volatile
    private var constructorRef: Constructor<SchedeleEventJsonModelRetroFit>? = null

    /**
     * This is requested exactly like nullableStringAdapter, apart from the field name. The
     * non-null rule for properties such as event_id is enforced by the explicit null checks in
     * fromJson, not by this adapter. The last argument is only a label, and the adapter is shared
     * by every non-null String property.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet<Annotation>(), "event_id")

    val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet<Annotation>(),
            "activity_id")

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, which is used only for
     * bookable_before_duration. In fromJson its null result is kept as is instead of raising an
     * error.
     */
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet<Annotation>(), "bookable_before_duration")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet<Annotation>(), "class_location")

    /**
     * This adapter is shared by all Boolean properties, and the elvis checks in fromJson reject a
     * null result.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet<Annotation>(), "enough_credits")

    /**
     * Types.newParameterizedType builds the List<ScheduleEventInstructorJsonModel> type, so Moshi
     * decodes each array element with that model's own adapter instead of producing untyped maps.
     */
    val instructorListAdapter:
            JsonAdapter<List<ScheduleEventInstructorJsonModel>> =
        moshi.adapter<List<ScheduleEventInstructorJsonModel>>(Types.newParameterizedType(
            List::class.java, ScheduleEventInstructorJsonModel::class.java), emptySet(),
            "instructors")

    /**
     * The result of this adapter may be null, and fromJson keeps it without a check, so
     * external_link is the only object-valued property that may be absent or null.
     */
    val linkAdapter: JsonAdapter<ScheduleEventLinkJsonModelRetroFit> =
        moshi.adapter<ScheduleEventLinkJsonModelRetroFit>(ScheduleEventLinkJsonModelRetroFit::class.java,
            emptySet<Annotation>(), "external_link")

    /**
     * This label names the target type so the adapter is recognizable in logs and debugger output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(SchedeleEventJsonModelRetroFit)"
    }

    /**
     * Keys may appear in any order, and a repeated key simply overwrites the earlier value. A
     * property that is missing leaves its mask bit set. Which properties are required and which
     * may default is therefore decided by the class's constructor defaults, not by this method.
     */
    override fun fromJson(reader: JsonReader): SchedeleEventJsonModelRetroFit {
        // These locals start as placeholders. On the reflection path, a placeholder whose mask bit
        // is still set is ignored by the synthetic constructor, which uses that parameter's
        // default instead.
        var event_id: kotlin.String? = null
        var activity_id: kotlin.Int = 0
        var schedule_id: kotlin.Int = 0
        var event_start: kotlin.Int = 0
        var event_end: kotlin.Int = 0
        var attendees: kotlin.Int = 0
        var max_attendees: kotlin.Int = 0
        var joined: kotlin.Int = 0
        var joinable: kotlin.Int = 0
        var deleted: kotlin.Int = 0
        var bookable_from_timestamp: kotlin.Int = 0
        var bookable_before_duration: kotlin.Int? = null
        var class_location: kotlin.String? = null
        var location: kotlin.String? = null
        var description: kotlin.String? = null
        var enough_credits: kotlin.Boolean = false
        var hide_participants_amount: kotlin.Int = 0
        var instructor_id: kotlin.Int = 0
        var instructor_member_id: kotlin.Int = 0
        var instructor_name: kotlin.String? = null
        var instructor_pic: kotlin.String? = null
        var is_full: kotlin.Boolean = false
        var is_instructor_pic: kotlin.Boolean = false
        var only_managers_book_members: kotlin.Int = 0
        var service_cost: kotlin.Int = 0
        var service_name: kotlin.String? = null
        var too_late: kotlin.Boolean = false
        var can_join_waiting_list: kotlin.Boolean = false
        var hide_from_client_view: kotlin.Boolean = false
        var cancel_before_duration: kotlin.Int = 0
        var cancel_time_msg: kotlin.String? = null
        var is_refundable: kotlin.Boolean = false
        var second_instructor_name: kotlin.String? = null
        var instructors: List<ScheduleEventInstructorJsonModel>? = null
        var external_link: ScheduleEventLinkJsonModelRetroFit? = null
        var covid19_booking_warning_enabled: kotlin.Boolean = false
        // Both masks start with every bit set (-1). Each decoded property clears its own bit, so a
        // bit that is still set at the end marks a property that was never seen.
        var mask0 = -1
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for any key not
            // in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, nested objects included, must be consumed
                    // to keep the reader aligned with the next key.
                    reader.skipValue()
                }
                0 -> {
                    event_id = stringAdapter.fromJson(reader)
                    if (event_id == null) {
                        // Util.unexpectedNull builds a JsonDataException that names the property,
                        // its JSON key and the reader's path. The bit below is cleared only after
                        // this check passes, which is why the !! on the direct constructor path
                        // cannot fail.
                        throw Util.unexpectedNull("event_id", "event_id", reader)
                    }
                    // 0xfffffffe is ~(1 shl 0), so the AND clears only bit 0 for index 0. Each
                    // branch below clears bit index or bit index−32 in the same way.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // The elvis turns a null result from the shared Int adapter into the same
                    // JsonDataException instead of storing a placeholder 0.
                    activity_id = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("activity_id", "activity_id", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    schedule_id = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("schedule_id", "schedule_id", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    event_start = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("event_start", "event_start", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    event_end = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("event_end", "event_end", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    attendees = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("attendees", "attendees", reader)
                    // Worked example for index 5: 0xffffffdf is ~(1 shl 5), so a mask of -1
                    // becomes 0xffffffdf after attendees is read.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    max_attendees = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("max_attendees", "max_attendees", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    joined = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("joined", "joined", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    joinable = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("joinable", "joinable", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    deleted = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("deleted", "deleted", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    bookable_from_timestamp = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("bookable_from_timestamp",
                                    "bookable_from_timestamp", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    // A JSON null here is stored as null and still counts as present, because the
                    // bit is cleared either way. The same applies to class_location, location and
                    // description.
                    bookable_before_duration = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    class_location = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    enough_credits = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("enough_credits", "enough_credits", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    hide_participants_amount = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("hide_participants_amount",
                                    "hide_participants_amount", reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    instructor_id = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("instructor_id", "instructor_id", reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    instructor_member_id = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("instructor_member_id", "instructor_member_id",
                                    reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    // Although instructor_name, instructor_pic, service_name, cancel_time_msg and
                    // second_instructor_name are declared as nullable locals, they are read with
                    // the non-null adapter and rejected when null.
                    instructor_name = stringAdapter.fromJson(reader)
                    if (instructor_name == null) {
                        throw Util.unexpectedNull("instructor_name", "instructor_name", reader)
                    }
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    instructor_pic = stringAdapter.fromJson(reader)
                    if (instructor_pic == null) {
                        throw Util.unexpectedNull("instructor_pic", "instructor_pic", reader)
                    }
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    is_full = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("is_full", "is_full", reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    is_instructor_pic = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("is_instructor_pic", "is_instructor_pic", reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    only_managers_book_members = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("only_managers_book_members",
                                    "only_managers_book_members", reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    service_cost = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("service_cost", "service_cost", reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    service_name = stringAdapter.fromJson(reader)
                    if (service_name == null) {
                        throw Util.unexpectedNull("service_name", "service_name", reader)
                    }
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    too_late = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("too_late", "too_late", reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    can_join_waiting_list = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("can_join_waiting_list", "can_join_waiting_list",
                            reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    hide_from_client_view = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("hide_from_client_view", "hide_from_client_view",
                            reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    cancel_before_duration = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("cancel_before_duration", "cancel_before_duration",
                            reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    cancel_time_msg = stringAdapter.fromJson(reader)
                    if (cancel_time_msg == null) {
                        throw Util.unexpectedNull("cancel_time_msg", "cancel_time_msg", reader)
                    }
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    is_refundable = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("is_refundable", "is_refundable", reader)
                    // Bit 31 is the sign bit, and 0x7fffffff already fits in Int, so no toInt
                    // conversion is needed. This is the last slot in mask0.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    second_instructor_name = stringAdapter.fromJson(reader)
                    if (second_instructor_name == null) {
                        throw Util.unexpectedNull("second_instructor_name",
                                "second_instructor_name", reader)
                    }
                    // Index 32 starts the second mask, so second_instructor_name clears bit 0 of
                    // mask1.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    // A null list is rejected, but an empty JSON array is accepted and yields an
                    // empty list.
                    instructors = instructorListAdapter.fromJson(reader)
                    if (instructors == null) {
                        throw Util.unexpectedNull("instructors", "instructors", reader)
                    }
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    // No null check is made here, so both an explicit null and a decoded link
                    // count as present for bit 2 of mask1.
                    external_link = linkAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    covid19_booking_warning_enabled = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("covid19_booking_warning_enabled",
                            "covid19_booking_warning_enabled", reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
            }
        }
        // endObject consumes the closing brace, so the reader is positioned after this object for
        // whoever called the adapter.
        reader.endObject()
        // Full presence means mask0 is 0 (all 32 low slots were cleared) and mask1 equals
        // 0xfffffff0 (its four used bits were cleared and its 28 unused upper bits are still set).
        // Worked example: if only covid19_booking_warning_enabled (index 35, bit 3) is missing,
        // mask1 is 0xfffffff8, which is not 0xfffffff0, so the reflection branch runs.
        if (mask0 == 0.toInt() && mask1 == 0xfffffff0.toInt()) {
            return SchedeleEventJsonModelRetroFit(
                event_id!!,
                activity_id,
                schedule_id,
                event_start,
                event_end,
                attendees,
                max_attendees,
                joined,
                joinable,
                deleted,
                bookable_from_timestamp,
                bookable_before_duration,
                class_location,
                location,
                description,
                enough_credits,
                hide_participants_amount,
                instructor_id,
                instructor_member_id,
                instructor_name!!,
                instructor_pic!!,
                is_full,
                is_instructor_pic,
                only_managers_book_members,
                service_cost,
                service_name!!,
                too_late,
                can_join_waiting_list,
                hide_from_client_view,
                cancel_before_duration,
                cancel_time_msg!!,
                is_refundable,
                second_instructor_name!!,
                instructors!!,
                external_link,
                covid19_booking_warning_enabled
            )
        } else {
            // The parameter types must match the primary constructor in order: primitive int and
            // boolean where the property is non-null, a boxed Integer for the nullable Int, and
            // the erased List class. They are followed by two Int masks and
            // Util.DEFAULT_CONSTRUCTOR_MARKER, which together select Kotlin's synthetic defaults
            // constructor rather than the primary one.
            @Suppress("UNCHECKED_CAST")  val localConstructor: Constructor<SchedeleEventJsonModelRetroFit> =
                this.constructorRef ?: SchedeleEventJsonModelRetroFit::class.java.getDeclaredConstructor(kotlin.String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaObjectType, kotlin.String::class.java, kotlin.String::class.java,
                        kotlin.String::class.java, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, kotlin.String::class.java,
                        kotlin.String::class.java, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, kotlin.String::class.java,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        kotlin.String::class.java, Boolean::class.javaPrimitiveType,
                        kotlin.String::class.java, List::class.java,
                        ScheduleEventLinkJsonModelRetroFit::class.java,
                        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The constructor is stored only after a successful lookup. If
                    // getDeclaredConstructor throws, the cache stays empty and the next partial
                    // read tries again.
                    this.constructorRef = it
                }
            // The arguments follow the same order as the reflective parameter types. The masks are
            // passed unchanged so that each set bit tells the synthetic constructor to compute
            // that parameter's default. The trailing null fills the marker slot. Worked example:
            // if only location is missing, mask0 equals 1 shl 13 = 0x2000, and location takes its
            // declared default.
            return localConstructor.newInstance(
                event_id,
                activity_id,
                schedule_id,
                event_start,
                event_end,
                attendees,
                max_attendees,
                joined,
                joinable,
                deleted,
                bookable_from_timestamp,
                bookable_before_duration,
                class_location,
                location,
                description,
                enough_credits,
                hide_participants_amount,
                instructor_id,
                instructor_member_id,
                instructor_name,
                instructor_pic,
                is_full,
                is_instructor_pic,
                only_managers_book_members,
                service_cost,
                service_name,
                too_late,
                can_join_waiting_list,
                hide_from_client_view,
                cancel_before_duration,
                cancel_time_msg,
                is_refundable,
                second_instructor_name,
                instructors,
                external_link,
                covid19_booking_warning_enabled,
                mask0,
                mask1,
                null
            )
        }

    }

    /**
     * Each property is written with the same child adapter that fromJson uses, so output written
     * here can be read back by this adapter.
     */
    override fun toJson(writer: JsonWriter, value: SchedeleEventJsonModelRetroFit?) {
        // Moshi's nullSafe() wrapper handles a null value before it reaches this method. Without
        // that wrapper, a null must be rejected here.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 36 names are written in options order. For nullable properties such as location or
        // external_link, whether a null value's name appears in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("event_id")
        stringAdapter.toJson(writer, value.event_id)
        writer.name("activity_id")
        intAdapter.toJson(writer, value.activity_id)
        writer.name("schedule_id")
        intAdapter.toJson(writer, value.schedule_id)
        writer.name("event_start")
        intAdapter.toJson(writer, value.event_start)
        writer.name("event_end")
        intAdapter.toJson(writer, value.event_end)
        writer.name("attendees")
        intAdapter.toJson(writer, value.attendees)
        writer.name("max_attendees")
        intAdapter.toJson(writer, value.max_attendees)
        writer.name("joined")
        intAdapter.toJson(writer, value.joined)
        writer.name("joinable")
        intAdapter.toJson(writer, value.joinable)
        writer.name("deleted")
        intAdapter.toJson(writer, value.deleted)
        writer.name("bookable_from_timestamp")
        intAdapter.toJson(writer, value.bookable_from_timestamp)
        writer.name("bookable_before_duration")
        nullableIntAdapter.toJson(writer, value.bookable_before_duration)
        writer.name("class_location")
        nullableStringAdapter.toJson(writer, value.class_location)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value.location)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("enough_credits")
        booleanAdapter.toJson(writer, value.enough_credits)
        writer.name("hide_participants_amount")
        intAdapter.toJson(writer, value.hide_participants_amount)
        writer.name("instructor_id")
        intAdapter.toJson(writer, value.instructor_id)
        writer.name("instructor_member_id")
        intAdapter.toJson(writer, value.instructor_member_id)
        writer.name("instructor_name")
        stringAdapter.toJson(writer, value.instructor_name)
        writer.name("instructor_pic")
        stringAdapter.toJson(writer, value.instructor_pic)
        writer.name("is_full")
        booleanAdapter.toJson(writer, value.is_full)
        writer.name("is_instructor_pic")
        booleanAdapter.toJson(writer, value.is_instructor_pic)
        writer.name("only_managers_book_members")
        intAdapter.toJson(writer, value.only_managers_book_members)
        writer.name("service_cost")
        intAdapter.toJson(writer, value.service_cost)
        writer.name("service_name")
        stringAdapter.toJson(writer, value.service_name)
        writer.name("too_late")
        booleanAdapter.toJson(writer, value.too_late)
        writer.name("can_join_waiting_list")
        booleanAdapter.toJson(writer, value.can_join_waiting_list)
        writer.name("hide_from_client_view")
        booleanAdapter.toJson(writer, value.hide_from_client_view)
        writer.name("cancel_before_duration")
        intAdapter.toJson(writer, value.cancel_before_duration)
        writer.name("cancel_time_msg")
        stringAdapter.toJson(writer, value.cancel_time_msg)
        writer.name("is_refundable")
        booleanAdapter.toJson(writer, value.is_refundable)
        writer.name("second_instructor_name")
        stringAdapter.toJson(writer, value.second_instructor_name)
        writer.name("instructors")
        // The list is written element by element through the parameterized adapter, so an empty
        // list produces an empty JSON array.
        instructorListAdapter.toJson(writer, value.instructors)
        writer.name("external_link")
        linkAdapter.toJson(writer, value.external_link)
        writer.name("covid19_booking_warning_enabled")
        booleanAdapter.toJson(writer, value.covid19_booking_warning_enabled)
        // Closing the object here keeps the writer's nesting balanced for the caller, for example
        // when this adapter runs as the element adapter of a list.
        writer.endObject()
    }
}
