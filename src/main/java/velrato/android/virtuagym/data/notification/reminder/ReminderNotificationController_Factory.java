/*
 * Implements Dagger's Factory interface for ReminderNotificationController, which a Dagger
 * component calls through get() whenever that type is requested.
 */
package velrato.android.virtuagym.data.notification.reminder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReminderNotificationController_Factory implements Factory<ReminderNotificationController> {
  @Override
  public ReminderNotificationController get() {
    throw null;
  }
}
