/*
 * Dagger MembersInjector for ConnectionOverviewPresenter; injectMembers receives a presenter that
 * already exists, so it acts on that instance rather than constructing a new one.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.base.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ConnectionOverviewPresenter_MembersInjector implements MembersInjector<ConnectionOverviewPresenter> {
  @Override
  public void injectMembers(ConnectionOverviewPresenter instance) {
    throw null;
  }
}
