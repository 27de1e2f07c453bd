/*
 * Dagger MembersInjector for NotificationCenterActivity; Android constructs the activity itself,
 * so injection runs afterwards on the existing instance.
 */
package velrato.android.virtuagym.presentation.screen.notificationcenter.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NotificationCenterActivity_MembersInjector implements MembersInjector<NotificationCenterActivity> {
    @Override
    public void injectMembers(NotificationCenterActivity instance) {
        throw null;
    }
}
