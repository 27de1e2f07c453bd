/*
 * Filters file names by prefix through three shared instances that differ only in their mode. Mode
 * 0 accepts names starting with ".ae", mode 1 accepts names starting with "event", and any other
 * mode also requires that the name not end with an underscore. The directory argument does not
 * affect the result.
 */
package app.crashreport;

import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class CrashFileFilter implements FilenameFilter {
    public static final CrashFileFilter aeFilter = new CrashFileFilter(0);
    public static final CrashFileFilter eventFilter = new CrashFileFilter(1);
    public static final CrashFileFilter completedEventFilter = new CrashFileFilter(2);
    public final int mode;

    public CrashFileFilter(final int mode) {
        this.mode = mode;
    }

    @Override
    public boolean accept(final File dir, final String name) {
        switch (mode) {
            case 0:
                {
                    int i = CrashlyticsController.s;
                    return name.startsWith(".ae");
                }
            case 1:
                {
                    Charset charset = CrashlyticsReportPersistence.g;
                    return name.startsWith("event");
                }
            default:
                {
                    Charset charset = CrashlyticsReportPersistence.g;
                    // For example, "event1" passes here, while "event1_" is rejected here but
                    // accepted by mode 1.
                    return name.startsWith("event") && !name.endsWith("_");
                }
        }
    }
}
