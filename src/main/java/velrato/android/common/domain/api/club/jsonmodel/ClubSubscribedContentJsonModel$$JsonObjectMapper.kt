/*
 * Converts a ClubSubscribedContentJsonModel, a club id plus a list of content type strings, to and
 * from JSON for LoganSquare over Jackson's streaming API. parse walks one object and routes each
 * key to parseField, which reads club_id as a long and content_types as an array of strings.
 * serialize writes club_id, then walks the list through the iterator ArrayFieldWriter returns and
 * closes the array itself.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import app.json.ArrayFieldWriter

class `ClubSubscribedContentJsonModel$$JsonObjectMapper` : JsonMapper<ClubSubscribedContentJsonModel>() {
    override fun parse(jsonParser: JsonParser): ClubSubscribedContentJsonModel? {
        val instance = ClubSubscribedContentJsonModel()

        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }

        if (jsonParser.currentToken !== JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }

        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }

        return instance
    }

    override fun parseField(instance: ClubSubscribedContentJsonModel?, fieldName: String?, jsonParser: JsonParser) {
        if ("club_id" == fieldName) {
            // valueAsLong yields 0 for a JSON null or a non-numeric string.
            instance!!.club_id = jsonParser.valueAsLong
        } else if ("content_types" == fieldName) {

            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val list = ArrayList<String>()
                // Each element up to the closing bracket is read in its string form, so a number 5
                // is stored as "5".
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    list.add(jsonParser.getValueAsString(null))
                }
                instance!!.content_types = list
            } else {
                // Not an array (e.g. a JSON null): keep the list non-null
                instance!!.content_types = ArrayList()
            }
        }
    }

    override fun serialize(`object`: ClubSubscribedContentJsonModel?, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        jsonGenerator.writeFieldName("club_id")
        jsonGenerator.writeNumber(`object`!!.club_id)

        val list_content_types = `object`.content_types
        if (list_content_types != null) {

            // ArrayFieldWriter gets the generator, the key and the list and returns the iterator
            // walked below; the array is closed by the writeEndArray after the loop.
            val lcontent_typesIterator = ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, "content_types", list_content_types)

            while (lcontent_typesIterator.hasNext()) {
                val next = lcontent_typesIterator.next() as String?

                if (next != null) {
                    jsonGenerator.writeString(next)
                }
            }
            jsonGenerator.writeEndArray()
        }

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
