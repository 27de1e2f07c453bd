package jsonwriting

import com.fasterxml.jackson.core.JsonGenerator

/** Writes the field name and opens the array; the caller closes it with writeEndArray. See [app.json.ArrayFieldWriter]. */
object ArrayFieldWriter {
    @JvmStatic
    fun <T> startArrayField(jsonGenerator: JsonGenerator, name: String, list: List<T>): MutableIterator<T> =
        app.json.ArrayFieldWriter.writeFieldAndIterate(jsonGenerator, name, list)

}
