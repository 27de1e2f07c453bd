/*
 * Dagger MembersInjector for NotificationCenterPresenter; injectMembers receives a presenter that
 * has already been constructed, to set its injected fields.
 */
package velrato.android.virtuagym.presentation.screen.notificationcenter.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NotificationCenterPresenter_MembersInjector implements MembersInjector<NotificationCenterPresenter> {
    @Override
    public void injectMembers(NotificationCenterPresenter instance) {
        throw null;
    }
}
