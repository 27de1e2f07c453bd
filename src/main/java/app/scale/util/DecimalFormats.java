/*
 * Constructs "0.0" and "0.00" DecimalFormat objects when the class initializes.
 */
package app.scale.util;

import java.text.DecimalFormat;

public class DecimalFormats {
    static {
        new DecimalFormat("0.0");
        new DecimalFormat("0.00");
    }
}
