/*
 * Creates a builder from base with y, applies m with other on that builder, and returns the
 * ProtoBuf.Type produced by p.
 */
package kotlinmetadata.proto;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class ProtoTypeMerger {
    public static ProtoBuf.Type mergeTypes(ProtoBuf.Type base, ProtoBuf.Type other) {
        ProtoBuf.Type.Builder builder = ProtoBuf.Type.y(base);
        builder.m(other);
        return builder.p();
    }
}
