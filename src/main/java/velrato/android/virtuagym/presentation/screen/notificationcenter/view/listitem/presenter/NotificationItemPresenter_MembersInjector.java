/*
 * Dagger MembersInjector for NotificationItemPresenter; injectMembers receives an instance that
 * already exists, after its constructor has run, for field injection.
 */
package velrato.android.virtuagym.presentation.screen.notificationcenter.view.listitem.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NotificationItemPresenter_MembersInjector implements MembersInjector<NotificationItemPresenter> {
    @Override
    public void injectMembers(NotificationItemPresenter instance) {
        throw null;
    }
}
