/*
 * Dagger-generated member injector for VirtualCyclingController; the raw MembersInjector signature
 * takes an Object, so injectMembers must first narrow it to the controller.
 */
package velrato.android.virtuagym.domain.wifi.basicfit.virtualcycling;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class VirtualCyclingController_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    VirtualCyclingController controller = (VirtualCyclingController) instance;
    throw null;
  }
}
