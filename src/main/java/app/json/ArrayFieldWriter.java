package app.json;

import com.fasterxml.jackson.core.JsonGenerator;

import java.util.Iterator;
import java.util.List;

public final class ArrayFieldWriter {
    /**
     * Both generator calls run before the caller starts walking the returned iterator.
     */
    public static Iterator writeFieldAndIterate(JsonGenerator jsonGenerator, String name, List list) {
        jsonGenerator.d(name);
        jsonGenerator.k();
        return list.iterator();
    }
}
