/*
 * Encodes Firebase JSON primitive values through one class with two shared instances. Type 0
 * writes the value as a string, and every other type writes it as a boolean. Each call casts the
 * input to the expected type and passes it to the context's add.
 */
package app.encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

public final class PrimitiveValueEncoder implements ValueEncoder<Object> {
    public static final PrimitiveValueEncoder BOOLEAN_ENCODER = new PrimitiveValueEncoder(1);
    public static final PrimitiveValueEncoder STRING_ENCODER = new PrimitiveValueEncoder(0);
    // 0 encodes strings, any other value encodes booleans
    public final int type;

    public PrimitiveValueEncoder(int i) {
        this.type = i;
    }

    @Override
    public final void encode(Object obj, ValueEncoderContext valueEncoderContext) throws IOException {
        int i = this.type;
        // z starts true and is cleared only when the Boolean is false, so it always ends equal to
        // the unboxed value.
        boolean z = true;
        if (i == 0) {
            // A non-String value throws ClassCastException here.
            String str = (String) obj;
            JsonDataEncoderBuilder.TimestampEncoder timestampEncoder = JsonDataEncoderBuilder.TIMESTAMP_ENCODER;
            ((ValueEncoderContext) valueEncoderContext).add(str);
            return;
        }
        // A non-Boolean value throws ClassCastException here; a null one throws
        // NullPointerException at booleanValue below.
        Boolean bool = (Boolean) obj;
        JsonDataEncoderBuilder.TimestampEncoder timestampEncoder2 = JsonDataEncoderBuilder.TIMESTAMP_ENCODER;
        if (!bool.booleanValue()) {
            z = false;
        }
        valueEncoderContext.add(z);
    }
}
