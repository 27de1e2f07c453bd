/*
 * Lets Dagger obtain NotificationSettingsModel objects through the Factory interface.
 */
package velrato.android.virtuagym.presentation.screen.settings.notification.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class NotificationSettingsModel_Factory implements Factory<NotificationSettingsModel> {
  @Override
  public NotificationSettingsModel get() {
    // Nothing is constructed; throwing null raises NullPointerException on every call.
    throw null;
  }
}
