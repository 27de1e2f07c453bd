package velrato.android.common.domain.conversion;

import android.icu.text.DateTimePatternGenerator;

import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's limit, not the app's: Android's best date patterns use the stand-alone letters c and L, which
 * Android's SimpleDateFormat reads and the JDK's, which runs under Robolectric, rejects. Every test run
 * (robolectric.properties) gets Android's best pattern with their format forms E and M.
 */
@Implements(android.text.format.DateFormat.class)
public class JdkDatePatterns {
    @Implementation
    protected static String getBestDateTimePattern(Locale locale, String skeleton) {
        return DateTimePatternGenerator.getInstance(locale).getBestPattern(skeleton).replace('c', 'E').replace('L', 'M');
    }
}
