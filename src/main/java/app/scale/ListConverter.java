/*
 * Converts the list to bytes, appends their hex text to builder, and returns the builder's whole
 * contents, not just the new hex.
 */
package app.scale;

import com.qingniu.scale.utils.ConvertUtils;

import java.util.ArrayList;

public final class ListConverter {
    public static String convertAndAppend(ArrayList data, StringBuilder builder) {
        builder.append(ConvertUtils.toHexString(ConvertUtils.toByteArray(data)));
        return builder.toString();
    }
}
