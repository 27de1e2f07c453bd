/*
 * Boxes value and adds it to bytes, then returns extra converted to a byte array; bytes itself is
 * only appended to.
 */
package app.scale;

import com.qingniu.scale.utils.ConvertUtils;

import java.util.ArrayList;

public final class ByteListAdder {
    public static byte[] addByteAndConvert(byte value, ArrayList bytes, ArrayList extra) {
        bytes.add(Byte.valueOf(value));
        return ConvertUtils.toByteArray(extra);
    }
}
