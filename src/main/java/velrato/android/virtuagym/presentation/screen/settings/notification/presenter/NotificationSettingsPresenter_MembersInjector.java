/*
 * Dagger MembersInjector for NotificationSettingsPresenter: injectMembers receives an existing
 * instance and throws a NullPointerException at once, without reading or setting anything on it.
 */
package velrato.android.virtuagym.presentation.screen.settings.notification.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NotificationSettingsPresenter_MembersInjector implements MembersInjector<NotificationSettingsPresenter> {
  @Override
  public void injectMembers(NotificationSettingsPresenter instance) {
    throw null;
  }
}
