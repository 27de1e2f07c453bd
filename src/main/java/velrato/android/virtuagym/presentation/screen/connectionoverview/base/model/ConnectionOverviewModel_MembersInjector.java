/*
 * Dagger MembersInjector for ConnectionOverviewModel; by that interface's contract, injectMembers
 * takes an already-built model and works on its injectable members.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.base.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ConnectionOverviewModel_MembersInjector implements MembersInjector<ConnectionOverviewModel> {
  @Override
  public void injectMembers(ConnectionOverviewModel instance) {
    throw null;
  }
}
