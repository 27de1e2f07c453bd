/*
 * Reads and writes GroupDetailApiResponse JSON with the Jackson streaming parser, like the
 * group-list mapper except that result is one group object rather than an array. Fields other than
 * result go to the parent BaseApiResponse mapper for both reading and writing. serialize writes
 * result before the parent fields, all within one object.
 */
package velrato.android.common.domain.api.group.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.ParameterizedType
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.group.jsonmodel.GroupJsonModel
import java.io.IOException

class `GroupDetailApiResponse$$JsonObjectMapper` : JsonMapper<GroupDetailApiResponse>() {
    private var parentObjectMapper: JsonMapper<BaseApiResponse<GroupJsonModel>> = LoganSquare.mapperFor(object : ParameterizedType<BaseApiResponse<GroupJsonModel>>() {})

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): GroupDetailApiResponse? {
        val instance = GroupDetailApiResponse()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            // Anything but an object yields null rather than a response.
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips any object or array value left unread, so the loop resumes at the next field
            // name.
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: GroupDetailApiResponse, fieldName: String?, jsonParser: JsonParser) {
        if ("result" == fieldName) {
            // The shared group mapper decodes the nested value. If result never appears, the field
            // keeps its null default.
            instance.result = groupJsonModelMapper.parse(jsonParser)
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser)
        }
    }

    @Throws(IOException::class)
    override fun serialize(instance: GroupDetailApiResponse, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        val lsonObject = instance.result
        // A null result writes no result field at all, rather than a JSON null.
        if (lsonObject != null) {
            jsonGenerator.writeFieldName("result")
            // Passing true gives the group its own braces as the value of the field name just
            // written.
            groupJsonModelMapper.serialize(lsonObject, jsonGenerator, true)
        }

        parentObjectMapper.serialize(instance, jsonGenerator, false)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {
        private val groupJsonModelMapper: JsonMapper<GroupJsonModel> = LoganSquare.mapperFor(GroupJsonModel::class.java)
    }
}
