/*
 * Reads and writes CommentApiResponse with Jackson's streaming parser and generator. parse walks
 * the top-level object and passes each field to parseField, which builds results from the "result"
 * array and hands any other name to the mapper for BaseApiResponse<CommentJsonModel>. serialize
 * writes the "result" array and then has that parent mapper add its own fields inside the same
 * object. Elements are read and written through the CommentJsonModel mapper held in the companion.
 */
package velrato.android.common.domain.api.comment.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.ParameterizedType
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.comment.jsonmodel.CommentJsonModel

class `CommentApiResponse$$JsonObjectMapper` : JsonMapper<CommentApiResponse>() {
    /**
     * Looked up by the full parameterized type, so inherited fields are handled with
     * CommentJsonModel as the type argument.
     */
    private val parentObjectMapper = LoganSquare.mapperFor(object : ParameterizedType<BaseApiResponse<CommentJsonModel>>() {

    })

    override fun parse(jp: JsonParser): CommentApiResponse? {
        val instance = CommentApiResponse()
        // A fresh parser has no current token yet, so it is advanced once before the START_OBJECT
        // check.
        if (jp.currentToken == null){
            jp.nextToken()
        }
        // Input that is not an object, such as an array or a bare string, is skipped whole and
        // yields null.
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            // Steps over any nested value the field handler left unread, such as an unknown object
            // field, so the loop resumes at the next field name.
            jp.skipChildren()
        }
        return instance
    }

    override fun parseField(objectInstance: CommentApiResponse, fieldName: String, jp: JsonParser) {
        if ("result" == fieldName) {
            // A "result" value that is not an array, for example null, leaves results as the empty
            // list it started with.
            if (jp.currentToken != JsonToken.START_ARRAY) {
                return
            }
            val collection_results = arrayListOf<CommentJsonModel>()
            while (jp.nextToken() != JsonToken.END_ARRAY) {
                collection_results.add(VELRATO_ANDROID_COMMON_DOMAIN_API_COMMENT_JSONMODEL_COMMENTJSONMODEL__JSONOBJECTMAPPER.parse(jp))
            }
            objectInstance.results = collection_results
        } else {
            parentObjectMapper.parseField(objectInstance, fieldName, jp)
        }
    }

    override fun serialize(objectInstance: CommentApiResponse, jgen: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jgen.writeStartObject()
        }
        val lapArray = objectInstance.results
        jgen.writeFieldName("result")
        jgen.writeStartArray()
        for (lapArrayElement in lapArray) {
            if (lapArrayElement != null) {
                VELRATO_ANDROID_COMMON_DOMAIN_API_COMMENT_JSONMODEL_COMMENTJSONMODEL__JSONOBJECTMAPPER.serialize(lapArrayElement, jgen, true)
            }
        }
        jgen.writeEndArray()
        // Passing false makes the parent write only its fields, inside the object opened above.
        parentObjectMapper.serialize(objectInstance, jgen, false)
        if (writeStartAndEnd) {
            jgen.writeEndObject()
        }
    }

    companion object {
        private val VELRATO_ANDROID_COMMON_DOMAIN_API_COMMENT_JSONMODEL_COMMENTJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(CommentJsonModel::class.java)
    }
}
