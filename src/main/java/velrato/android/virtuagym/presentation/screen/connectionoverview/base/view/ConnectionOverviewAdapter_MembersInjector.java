/*
 * Dagger MembersInjector for ConnectionOverviewAdapter; injectMembers acts on an adapter instance
 * that has already been constructed, as the MembersInjector interface defines.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.base.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ConnectionOverviewAdapter_MembersInjector implements MembersInjector<ConnectionOverviewAdapter> {
  @Override
  public void injectMembers(ConnectionOverviewAdapter instance) {
    throw null;
  }
}
