/*
 * Dagger factory binding for NotificationItemPresenter; get() is the provider Dagger calls each
 * time that binding is requested.
 */
package velrato.android.virtuagym.presentation.screen.notificationcenter.view.listitem.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class NotificationItemPresenter_Factory implements Factory<NotificationItemPresenter> {
    @Override
    public NotificationItemPresenter get() {
        new NotificationItemPresenter();
        throw null;
    }
}
