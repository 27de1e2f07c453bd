/*
 * Reads and writes BannerApiResponse JSON with LoganSquare over Jackson's streaming parser and
 * generator. parse walks one JSON object and hands each field to parseField. parseField builds the
 * banner list from a result array and passes any other field to the mapper for the BaseApiResponse
 * parent. serialize writes the result array first, then lets the parent mapper add its own fields
 * into the same object.
 */
package velrato.android.common.domain.api.banner.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.ParameterizedType
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.banner.jsonmodel.BannerJsonModel

class `BannerApiResponse$$JsonObjectMapper` : JsonMapper<BannerApiResponse>() {

    private var bannerJsonModelMapper = LoganSquare.mapperFor(BannerJsonModel::class.java)
    /**
     * This mapper handles the fields defined on BaseApiResponse, both when parsing and when
     * writing.
     */
    private var parentObjectMapper: JsonMapper<BaseApiResponse<BannerJsonModel>> = LoganSquare.mapperFor(object : ParameterizedType<BaseApiResponse<BannerJsonModel>>() {

    })

    override fun parse(jp: JsonParser): BannerApiResponse? {
        var _instance = BannerApiResponse()
        // A fresh parser has no current token yet, so the first token is read before the check.
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        // Input that is not an object is skipped whole, and parse returns null.
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(_instance, fieldName, jp)
            // This skips any nested value that parseField left unread, so the loop stays at the
            // level of the object's fields.
            jp.skipChildren()
        }
        return _instance
    }

    override fun parseField(instance: BannerApiResponse?, fieldName: String?, jp: JsonParser) {
        when (fieldName) {
            "result" -> {
                if (jp.currentToken == JsonToken.START_ARRAY) {
                    val value = ArrayList<BannerJsonModel>()

                    // The banner mapper parses each element, starting from that element's opening
                    // token.
                    while (jp.nextToken() != JsonToken.END_ARRAY) {
                        value.add(bannerJsonModelMapper.parse(jp))
                    }
                    instance!!.results = value
                } else {
                    // A non-array "result" leaves no banners
                    instance!!.results = ArrayList()
                }
            }
            else -> parentObjectMapper.parseField(instance, fieldName, jp as JsonParser?)
        }
    }

    override fun serialize(bannerApiResponse: BannerApiResponse?, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        val results = bannerApiResponse!!.results

        if (results != null) {
            jsonGenerator.writeFieldName("result")
            jsonGenerator.writeStartArray()
            for (bannerJsonModel in results) {
                if (bannerJsonModel != null) bannerJsonModelMapper.serialize(bannerJsonModel, jsonGenerator, true)
            }
            jsonGenerator.writeEndArray()
        }

        // Passing false keeps the parent from opening or closing a second object inside this one.
        parentObjectMapper.serialize(bannerApiResponse, jsonGenerator, false)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
