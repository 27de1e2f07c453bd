/*
 * Dagger-generated provider for VirtualCyclingController, reached through the raw Factory type, so
 * get() returns a plain Object rather than a typed controller.
 */
package velrato.android.virtuagym.domain.wifi.basicfit.virtualcycling;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class VirtualCyclingController_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
