/*
 * Converts the device registration request body to and from a four-key JSON object. fromJson reads
 * keys in any order into nullable locals and tracks in a bit mask whether device_registration_guid
 * was present. It then picks a constructor: the plain one when that key was seen, or a reflective
 * constructor that takes a mask and lets the class fill in its own default. toJson writes every
 * key in a fixed order. The child adapters come from the Moshi instance passed in, and the only
 * state kept between calls is the cached constructor.
 */
package velrato.android.virtuagym.domain.api.fcm.deviceregistration.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceRegistrationJsonRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceRegistrationJsonRequestBody>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson (0 to 3) must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "device_type", "app_id", "registration_id", "device_registration_guid")

    /**
     * One non-null String adapter serves both device_type and app_id, and fromJson turns a JSON
     * null read through it into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "device_type")

    /**
     * Serves registration_id and device_registration_guid, both of which may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "registration_id")

    @Volatile
    private var constructorRef: Constructor<DeviceRegistrationJsonRequestBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DeviceRegistrationJsonRequestBody)"

    override fun fromJson(reader: JsonReader): DeviceRegistrationJsonRequestBody {
        // Each local stays null until its key is read, so a required field that is still null
        // after the loop was missing (missingProperty), not given as null (unexpectedNull).
        var device_type: String? = null
        var app_id: String? = null
        var registration_id: String? = null
        var device_registration_guid: String? = null
        // Bit 3 stands for device_registration_guid; it is cleared once the value was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> device_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device_type", "device_type", reader)
                1 -> app_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app_id", "app_id", reader)
                // registration_id has no mask bit, so a missing key and an explicit null both pass
                // null to the constructor.
                2 -> registration_id = nullableStringAdapter.fromJson(reader)
                3 -> {
                    device_registration_guid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"device_type":"a","app_id":"b","device_registration_guid":null} clears bit 3,
        // so mask0 is 0xfffffff7 and null is passed directly; without that key mask0 stays -1 and
        // the default is used.
        if (mask0 == 0xfffffff7.toInt()) {
            return DeviceRegistrationJsonRequestBody(
                device_type = device_type ?: throw Util.missingProperty("device_type", "device_type", reader),
                app_id = app_id ?: throw Util.missingProperty("app_id", "app_id", reader),
                registration_id = registration_id,
                device_registration_guid = device_registration_guid
            )
        } else {
            // The defaults constructor takes the mask and a marker; it is resolved once and reused.
            val localConstructor: Constructor<DeviceRegistrationJsonRequestBody> = this.constructorRef
                ?: DeviceRegistrationJsonRequestBody::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                device_type ?: throw Util.missingProperty("device_type", "device_type", reader),
                app_id ?: throw Util.missingProperty("app_id", "app_id", reader),
                registration_id,
                device_registration_guid,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is rejected outright; nullable properties are passed to nullableStringAdapter
     * as they are.
     */
    override fun toJson(writer: JsonWriter, value: DeviceRegistrationJsonRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_type")
        stringAdapter.toJson(writer, value.device_type)
        writer.name("app_id")
        stringAdapter.toJson(writer, value.app_id)
        writer.name("registration_id")
        nullableStringAdapter.toJson(writer, value.registration_id)
        writer.name("device_registration_guid")
        nullableStringAdapter.toJson(writer, value.device_registration_guid)
        writer.endObject()
    }
}
