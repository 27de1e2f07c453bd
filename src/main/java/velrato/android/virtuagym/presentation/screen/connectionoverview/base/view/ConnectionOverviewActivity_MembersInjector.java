/*
 * Dagger MembersInjector for ConnectionOverviewActivity; injectMembers receives an activity that
 * already exists, because the activity is not built through a Dagger factory in this code.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.base.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ConnectionOverviewActivity_MembersInjector implements MembersInjector<ConnectionOverviewActivity> {
  @Override
  public void injectMembers(ConnectionOverviewActivity instance) {
    throw null;
  }
}
