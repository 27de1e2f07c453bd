/*
 * Jackson streaming mapper for SocialUpdateDetailApiResponse. It works like the list mapper,
 * except that result is read and written as a single SocialUpdateJsonModel object, not an array.
 * Other fields go to the BaseApiResponse parent mapper in both directions, and serialize writes
 * result before the parent's fields inside one object.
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

@Suppress("UNCHECKED_CAST")
class `SocialUpdateDetailApiResponse$$JsonObjectMapper` : JsonMapper<SocialUpdateDetailApiResponse>() {

    private var parentObjectMapper: JsonMapper<BaseApiResponse<SocialUpdateJsonModel>> = LoganSquare.mapperFor(object : ParameterizedType<BaseApiResponse<SocialUpdateJsonModel>>() {

    })

    override fun parse(jp: JsonParser): SocialUpdateDetailApiResponse? {
        val instance = SocialUpdateDetailApiResponse()
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        // Input that is not an object is skipped and yields null instead of an empty response.
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        // skipChildren moves past any nested value parseField left unread, so nextToken reaches
        // the next field name.
        while (jp.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            jp.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: SocialUpdateDetailApiResponse?, fieldName: String?, jp: JsonParser) {
        if ("result" == fieldName) {
            // No token type is checked here; whatever the element mapper returns is stored as
            // result.
            val mappedObject = socialUpdateJsonModelMapper.parse(jp)
            instance!!.result = mappedObject
        } else {
            parentObjectMapper.parseField(instance, fieldName, jp)
        }
    }

    override fun serialize(instance: SocialUpdateDetailApiResponse?, jg: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jg.writeStartObject()
        }
        if (instance!!.result != null) {
            // The field name is written here, and passing true makes the element mapper open and
            // close the nested object itself.
            jg.writeFieldName("result")
            socialUpdateJsonModelMapper.serialize(instance.result, jg, true)
        }
        // false keeps the parent from opening a second object.
        parentObjectMapper.serialize(instance, jg, false)
        if (writeStartAndEnd) {
            jg.writeEndObject()
        }
    }

    companion object {

        private val socialUpdateJsonModelMapper = LoganSquare.mapperFor(SocialUpdateJsonModel::class.java)
    }
}
