/*
 * Acts as a catch-all Firebase object encoder that never encodes anything: every call throws
 * EncodingException naming the value's canonical class.
 */
package app.encoding;

import app.StringBuilderUtils;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class FallbackEncoder implements ObjectEncoder<Object> {
    public static final FallbackEncoder INSTANCE = new FallbackEncoder();

    @Override
    public final void encode(Object obj, ObjectEncoderContext objectEncoderContext) {
        JsonDataEncoderBuilder.TimestampEncoder timestampEncoder = JsonDataEncoderBuilder.TIMESTAMP_ENCODER;
        // obj must be non-null; a null value throws NullPointerException before the
        // EncodingException is built.
        Class<?> cls = obj.getClass();
        // For an anonymous or local class getCanonicalName returns null, so the message then ends
        // in "null".
        throw new EncodingException(StringBuilderUtils.startBuilder("Couldn't find encoder for type ").append(cls.getCanonicalName()).toString());
    }
}
