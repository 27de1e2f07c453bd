/*
 * Dagger Factory for ConnectionOverviewAdapter, whose get() a generated component calls each time
 * the connection overview list adapter is requested.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.base.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ConnectionOverviewAdapter_Factory implements Factory<ConnectionOverviewAdapter> {
  @Override
  public ConnectionOverviewAdapter get() {
    new ConnectionOverviewAdapter();
    throw null;
  }
}
