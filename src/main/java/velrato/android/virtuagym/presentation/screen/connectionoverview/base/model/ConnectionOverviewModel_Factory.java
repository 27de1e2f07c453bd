/*
 * Dagger Factory for ConnectionOverviewModel, giving the generated component a get() hook to call
 * when the base connection-overview model is requested.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.base.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ConnectionOverviewModel_Factory implements Factory<ConnectionOverviewModel> {
  @Override
  public ConnectionOverviewModel get() {
    throw null;
  }
}
