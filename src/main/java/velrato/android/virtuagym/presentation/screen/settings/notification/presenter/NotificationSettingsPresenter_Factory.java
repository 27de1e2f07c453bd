/*
 * Dagger Factory for NotificationSettingsPresenter: get runs the no-argument constructor, drops
 * the new object, then throws a NullPointerException, so it never returns a presenter.
 */
package velrato.android.virtuagym.presentation.screen.settings.notification.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class NotificationSettingsPresenter_Factory implements Factory<NotificationSettingsPresenter> {
  @Override
  public NotificationSettingsPresenter get() {
    new NotificationSettingsPresenter();
    throw null;
  }
}
