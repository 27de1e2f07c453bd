/*
 * Writes a field name and opens a JSON array, then returns the list's iterator; the caller writes
 * each element and closes the array.
 */
package app.json;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class ArrayFieldWriter {
    public static <T> Iterator<T> writeFieldAndIterate(JsonGenerator jsonGenerator, String name, List<T> list) throws IOException {
        jsonGenerator.writeFieldName(name);
        jsonGenerator.writeStartArray();
        return list.iterator();
    }
}
