/*
 * Implements Dagger's MembersInjector for NotificationSettingsModel, filling injected members on a
 * model that already exists.
 */
package velrato.android.virtuagym.presentation.screen.settings.notification.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NotificationSettingsModel_MembersInjector implements MembersInjector<NotificationSettingsModel> {
  @Override
  public void injectMembers(NotificationSettingsModel instance) {
    // Throwing null raises NullPointerException immediately, so the model argument is never used.
    throw null;
  }
}
