/*
 * Dagger Factory for ConnectionHeaderItemDelegateAdapter; since its constructor takes no
 * arguments, get() depends on no other providers.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.base.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ConnectionHeaderItemDelegateAdapter_Factory implements Factory<ConnectionHeaderItemDelegateAdapter> {
  @Override
  public ConnectionHeaderItemDelegateAdapter get() {
    // Every call returns a newly built header adapter; this factory stores no instance between
    // calls.
    return new ConnectionHeaderItemDelegateAdapter();
  }

  public static final class InstanceHolder {
  }
}
