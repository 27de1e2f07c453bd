/*
 * Dagger Factory for ConnectionGoogleFitItemDelegateAdapter; the adapter takes no constructor
 * arguments, so get() needs no providers and builds the object directly.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.base.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ConnectionGoogleFitItemDelegateAdapter_Factory implements Factory<ConnectionGoogleFitItemDelegateAdapter> {
  @Override
  public ConnectionGoogleFitItemDelegateAdapter get() {
    // Each call creates a separate adapter, so two get() calls return two distinct objects and no
    // instance is kept here.
    return new ConnectionGoogleFitItemDelegateAdapter();
  }

  public static final class InstanceHolder {
  }
}
