/*
 * Dagger Factory for WifiConnectInteractor, whose get() runs the class's no-argument constructor,
 * so it needs no dependencies from the component.
 */
package velrato.android.virtuagym.data.wifi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WifiConnectInteractor_Factory implements Factory<WifiConnectInteractor> {
  @Override
  public WifiConnectInteractor get() {
    new WifiConnectInteractor();
    throw null;
  }
}
