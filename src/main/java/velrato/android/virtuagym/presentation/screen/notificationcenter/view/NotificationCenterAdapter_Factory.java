/*
 * Dagger factory for NotificationCenterAdapter, whose no-argument constructor takes no
 * dependencies.
 */
package velrato.android.virtuagym.presentation.screen.notificationcenter.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class NotificationCenterAdapter_Factory implements Factory<NotificationCenterAdapter> {

    public static final class InstanceHolder {
    }

    @Override
    public NotificationCenterAdapter get() {
        // The factory keeps no reference, so each call returns a new adapter.
        return new NotificationCenterAdapter();
    }
}
