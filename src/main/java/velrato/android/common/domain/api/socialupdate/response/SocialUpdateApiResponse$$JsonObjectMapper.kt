/*
 * Reads and writes SocialUpdateApiResponse through Jackson's streaming API for LoganSquare. Only
 * the result field is handled here, as an array of SocialUpdateJsonModel, and every other field
 * goes to the mapper for the BaseApiResponse parent. parse walks the object's fields and calls
 * parseField for each one. serialize writes result first, then lets the parent add its fields into
 * the same object.
 */
package velrato.android.common.domain.api.socialupdate.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.ParameterizedType
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.socialupdate.jsonmodel.SocialUpdateJsonModel

import app.json.ArrayFieldWriter

@Suppress("UNCHECKED_CAST")
class `SocialUpdateApiResponse$$JsonObjectMapper` : JsonMapper<SocialUpdateApiResponse>() {

    /**
     * Mapper for the generic parent type, used for every field other than result when reading and
     * writing.
     */
    private var parentObjectMapper: JsonMapper<BaseApiResponse<SocialUpdateJsonModel>> = LoganSquare.mapperFor(object : ParameterizedType<BaseApiResponse<SocialUpdateJsonModel>>() {

    })

    /**
     * Starts the parser itself if no token has been read yet. It returns null, after skipping the
     * value, when the input is not a JSON object.
     */
    override fun parse(jp: JsonParser): SocialUpdateApiResponse? {
        val instance = SocialUpdateApiResponse()
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        // Each pass reads a field name and moves onto its value for parseField. skipChildren then
        // steps past any nested value left unread, so the next nextToken lands on a field name or
        // the closing brace.
        while (jp.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            jp.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: SocialUpdateApiResponse?, fieldName: String?, jp: JsonParser) {
        if ("result" == fieldName) {
            // A non-array value such as JSON null sets result to null instead of keeping the
            // default empty list; results turns that back into an empty list.
            if (jp.currentToken == JsonToken.START_ARRAY) {
                val results = ArrayList<SocialUpdateJsonModel>()
                // The loop stops on the array's closing token, so an empty array yields an empty
                // list.
                while (jp.nextToken() !== JsonToken.END_ARRAY) {
                    val mappedObject = socialUpdateJsonModelMapper.parse(jp)
                    results.add(mappedObject)
                }
                instance!!.result = results
            } else {
                instance!!.result = null
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jp)
        }
    }

    override fun serialize(instance: SocialUpdateApiResponse?, jg: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jg.writeStartObject()
        }
        // A null result writes no result field at all, and null items inside the list are skipped.
        if (instance!!.result != null) {
            // Writes the field name, opens the array and returns an iterator over the items
            val lstResults = ArrayFieldWriter.writeFieldAndIterate(jg, "result", instance.result!!)
            while (lstResults.hasNext()) {
                val result = lstResults.next() as SocialUpdateJsonModel?
                if (result != null) {
                    socialUpdateJsonModelMapper.serialize(result, jg, true)
                }
            }
            jg.writeEndArray()
        }
        // Passing false makes the parent write its fields inside the object already opened here
        // instead of opening its own.
        parentObjectMapper.serialize(instance, jg, false)
        if (writeStartAndEnd) {
            jg.writeEndObject()
        }
    }

    companion object {

        /**
         * One element mapper is shared by every instance of this mapper.
         */
        private val socialUpdateJsonModelMapper = LoganSquare.mapperFor(SocialUpdateJsonModel::class.java)
    }
}
