/*
 * Hands each breadcrumb string to the CrashlyticsCore's controller, tagged with the current clock
 * minus core field c.
 */
package app.crashreport;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController$5;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import java.util.Objects;

public final class CrashBreadcrumbHandler implements BreadcrumbHandler {
    public final CrashlyticsCore core;

    public CrashBreadcrumbHandler(final CrashlyticsCore core) {
        this.core = core;
    }

    @Override
    public void handleBreadcrumb(final String breadcrumb) {
        // A null core fails here with NullPointerException, before any field is read.
        Objects.requireNonNull(core);
        // For example, with c at 1000 and a clock reading of 5000, the breadcrumb is tagged 4000.
        final long timestamp = System.currentTimeMillis() - core.c;
        final CrashlyticsController controller = core.f;
        // The record is not written here; a CrashlyticsController$5 task is passed to method b of
        // controller field e.
        controller.e.b(new CrashlyticsController$5(controller, timestamp, breadcrumb));
    }
}
