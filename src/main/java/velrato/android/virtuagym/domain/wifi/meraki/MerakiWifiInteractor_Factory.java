/*
 * Dagger-generated provider for MerakiWifiInteractor; the raw Factory type makes get() return an
 * untyped Object.
 */
package velrato.android.virtuagym.domain.wifi.meraki;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MerakiWifiInteractor_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
