package velrato.android.virtuagym.domain.model.schedule

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

/**
 * LoganSquare mapper for [InstructorJsonModel]; LoganSquare finds it by its class name.
 */
class `InstructorJsonModel$$JsonObjectMapper` : JsonMapper<InstructorJsonModel>() {
	/**
	 * Returns null and skips the value when the current token is not an object start.
	 */
	override fun parse(jp: JsonParser): InstructorJsonModel? {
		val instance = InstructorJsonModel()
		// A fresh parser has no current token yet, so it is advanced once first.
		if (jp.getCurrentToken() == null) {
			jp.nextToken()
		}
		if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
			jp.skipChildren()
			return null
		}
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			val fieldName = jp.getCurrentName()
			// Moves from the field name to its value before parseField reads it.
			jp.nextToken()
			parseField(instance, fieldName, jp)
			// Skips nested objects or arrays of fields that parseField ignores or reads only as
			// scalars.
			jp.skipChildren()
		}
		return instance
	}

	/**
	 * Unknown field names are ignored. A JSON null for name or picture keeps the value the
	 * instance already holds.
	 */
	override fun parseField(instance: InstructorJsonModel, fieldName: String?, jp: JsonParser) {
		when (fieldName) {
			"member_id" -> instance.memberId = jp.getValueAsInt()
			"name" -> instance.name = jp.getValueAsString(null) ?: instance.name
			"picture" -> instance.picture = jp.getValueAsString(null) ?: instance.picture
			"user_id" -> instance.userId = jp.getValueAsInt()
		}
	}

	/**
	 * writeStartAndEnd false lets a caller embed these fields inside an object it has already
	 * opened.
	 */
	override fun serialize(instance: InstructorJsonModel, jg: JsonGenerator, writeStartAndEnd: Boolean) {
		if (writeStartAndEnd) {
			jg.writeStartObject()
		}
		jg.writeFieldName("member_id")
		jg.writeNumber(instance.memberId)
		// Null checks guard against a null value; such fields are omitted.
		if (instance.name != null) {
			jg.writeStringField("name", instance.name)
		}
		if (instance.picture != null) {
			jg.writeStringField("picture", instance.picture)
		}
		jg.writeFieldName("user_id")
		jg.writeNumber(instance.userId)
		if (writeStartAndEnd) {
			jg.writeEndObject()
		}
	}
}
