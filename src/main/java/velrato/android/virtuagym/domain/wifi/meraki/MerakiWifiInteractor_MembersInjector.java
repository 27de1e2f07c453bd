/*
 * Dagger-generated member injector for MerakiWifiInteractor, which narrows the Object it receives
 * to the interactor inside injectMembers.
 */
package velrato.android.virtuagym.domain.wifi.meraki;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MerakiWifiInteractor_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    MerakiWifiInteractor interactor = (MerakiWifiInteractor) instance;
    throw null;
  }
}
