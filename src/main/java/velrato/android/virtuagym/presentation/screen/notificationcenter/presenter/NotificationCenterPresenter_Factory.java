/*
 * Dagger factory binding for NotificationCenterPresenter; get() is the provider Dagger calls
 * whenever the component needs that presenter.
 */
package velrato.android.virtuagym.presentation.screen.notificationcenter.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class NotificationCenterPresenter_Factory implements Factory<NotificationCenterPresenter> {
    @Override
    public NotificationCenterPresenter get() {
        new NotificationCenterPresenter();
        throw null;
    }
}
