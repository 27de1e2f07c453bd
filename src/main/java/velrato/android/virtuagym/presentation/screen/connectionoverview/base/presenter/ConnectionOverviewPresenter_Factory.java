/*
 * Dagger Factory for ConnectionOverviewPresenter in the base connection-overview screen; its get()
 * is what a generated component calls each time this presenter is requested.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.base.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ConnectionOverviewPresenter_Factory implements Factory<ConnectionOverviewPresenter> {
  @Override
  public ConnectionOverviewPresenter get() {
    new ConnectionOverviewPresenter();
    throw null;
  }
}
