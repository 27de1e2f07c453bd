package velrato.android.features.zallafen.domain.model.jstyle.device.go.reminder.receiver.call;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ZallaFenGoIncomingCallReceiver; it sets the receiver's injected
 * fields on an existing instance.
 */
@DaggerGenerated
public final class ZallaFenGoIncomingCallReceiver_MembersInjector implements MembersInjector<ZallaFenGoIncomingCallReceiver> {

  @Override
  public void injectMembers(ZallaFenGoIncomingCallReceiver instance) {
    throw null;
  }
}
