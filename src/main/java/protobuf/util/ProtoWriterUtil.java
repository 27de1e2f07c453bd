/*
 * Subtracts the end mark from the writer's T total (e.g. 40 minus 28 gives 12), passes that count
 * to d0, then passes tag and calculatedLength to c0.
 */
package protobuf.util;

import com.google.protobuf.BinaryWriter;

public final class ProtoWriterUtil {
    public static void writeLengthValue(BinaryWriter writer, int end, int tag, int calculatedLength) {
        int totalWritten = writer.T();
        int messageDataLength = totalWritten - end;
        writer.d0(messageDataLength);
        writer.c0(tag, calculatedLength);
    }
}
