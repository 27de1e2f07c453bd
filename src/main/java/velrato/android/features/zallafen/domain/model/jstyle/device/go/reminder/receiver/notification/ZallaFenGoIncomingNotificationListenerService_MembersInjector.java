package velrato.android.features.zallafen.domain.model.jstyle.device.go.reminder.receiver.notification;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ZallaFenGoIncomingNotificationListenerService; it fills injected
 * fields after the system creates the service.
 */
@DaggerGenerated
public final class ZallaFenGoIncomingNotificationListenerService_MembersInjector implements MembersInjector<ZallaFenGoIncomingNotificationListenerService> {
  @Override
  public void injectMembers(ZallaFenGoIncomingNotificationListenerService instance) {
    throw null;
  }
}
