/*
 * Dagger Factory for ConnectionDeviceItemDelegateAdapter, whose get() a generated component calls
 * when the device row adapter of the connection overview is needed.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.base.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ConnectionDeviceItemDelegateAdapter_Factory implements Factory<ConnectionDeviceItemDelegateAdapter> {
  @Override
  public ConnectionDeviceItemDelegateAdapter get() {
    throw null;
  }
}
