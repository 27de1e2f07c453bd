/*
 * Dagger MembersInjector for NotificationSettingsActivity: injectMembers is handed the
 * already-created activity and throws a NullPointerException before reading or setting anything on
 * it.
 */
package velrato.android.virtuagym.presentation.screen.settings.notification.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NotificationSettingsActivity_MembersInjector implements MembersInjector<NotificationSettingsActivity> {
  @Override
  public void injectMembers(NotificationSettingsActivity instance) {
    throw null;
  }
}
