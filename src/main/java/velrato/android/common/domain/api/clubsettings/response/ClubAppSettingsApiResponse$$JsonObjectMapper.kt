/*
 * Reads and writes the club app settings response as a JSON object whose "result" key holds an
 * array of settings models. parse walks the object's keys and hands each one to parseField.
 * parseField fills the results list itself and passes every other key to the BaseApiResponse
 * mapper, so base and subclass fields land on one instance. serialize mirrors this: it writes the
 * result array, then lets the base mapper add its fields into the same object.
 */
package velrato.android.common.domain.api.clubsettings.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.ParameterizedType
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.clubsettings.jsonmodel.ClubAppSettingsJsonModel

import app.json.ArrayFieldWriter

class `ClubAppSettingsApiResponse$$JsonObjectMapper` : JsonMapper<ClubAppSettingsApiResponse>() {
    /**
     * The anonymous ParameterizedType subclass carries the generic argument
     * ClubAppSettingsJsonModel, which a plain class literal cannot, so the base mapper is looked
     * up for that element type.
     */
    private val parentObjectMapper =
        LoganSquare.mapperFor<BaseApiResponse<ClubAppSettingsJsonModel>>(object :
            ParameterizedType<BaseApiResponse<ClubAppSettingsJsonModel>>() {

        })

    override fun parse(jp: JsonParser): ClubAppSettingsApiResponse? {
        val instance = ClubAppSettingsApiResponse()
        // A fresh parser has no current token yet, so it is advanced once; a parser already on the
        // object's start is used as it is.
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        // Anything but an object, such as a JSON null or an array, is skipped whole and yields
        // null instead of an empty response.
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            // If parseField left a nested object or array unread, this moves past it so the next
            // nextToken lands on the following key. After a scalar or a fully read array it does
            // nothing.
            jp.skipChildren()
        }
        return instance
    }

    override fun parseField(
        instance: ClubAppSettingsApiResponse,
        fieldName: String,
        jp: JsonParser
    ) {
        // The JSON key is the singular "result" although it fills results; an empty array gives an
        // empty list.
        if ("result" == fieldName) {
            if (jp.currentToken == JsonToken.START_ARRAY) {
                val list = ArrayList<ClubAppSettingsJsonModel>()
                while (jp.nextToken() != JsonToken.END_ARRAY) {
                    list.add(VELRATO_ANDROID_COMMON_DOMAIN_API_CLUBSETTINGS_JSONMODEL_CLUBAPPSETTINGSJSONMODEL__JSONOBJECTMAPPER
                        .parse(jp))
                }
                instance.results = list
            } else {
                // A non-array value would set the non-null result list to null
                throw NullPointerException("<set-?>")
            }
        } else {
            // Base and unknown keys are delegated, so the base mapper decides what it stores and
            // what it ignores.
            parentObjectMapper.parseField(instance, fieldName, jp)
        }
    }

    override fun serialize(
        instance: ClubAppSettingsApiResponse,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        // Braces are written only when asked, so a caller already inside an object can have these
        // fields added to it.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        val results = instance.results
        if (results != null) {
            val arrayFieldWriterIterator =
                ArrayFieldWriter.writeFieldAndIterate(
                    jsonGenerator,
                    "result",
                    results
                )
            while (arrayFieldWriterIterator.hasNext()) {
                // Nothing is written here for a null element.
                val `object` = arrayFieldWriterIterator.next() as ClubAppSettingsJsonModel?
                if (`object` != null) {
                    VELRATO_ANDROID_COMMON_DOMAIN_API_CLUBSETTINGS_JSONMODEL_CLUBAPPSETTINGSJSONMODEL__JSONOBJECTMAPPER
                        .serialize(`object`, jsonGenerator, true)
                }
            }
            // Closes the array opened for the "result" field before the base fields follow.
            jsonGenerator.writeEndArray()
        }
        // Passing false keeps the base mapper from opening a second object, so its fields join
        // this one.
        parentObjectMapper.serialize(instance, jsonGenerator, false)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {

        /**
         * One item mapper, looked up once and shared by every parse and serialize call.
         */
        private val VELRATO_ANDROID_COMMON_DOMAIN_API_CLUBSETTINGS_JSONMODEL_CLUBAPPSETTINGSJSONMODEL__JSONOBJECTMAPPER =
            LoganSquare.mapperFor(ClubAppSettingsJsonModel::class.java)
    }
}
