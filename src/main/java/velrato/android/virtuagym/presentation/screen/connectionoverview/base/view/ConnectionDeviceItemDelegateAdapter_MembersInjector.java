/*
 * Dagger MembersInjector for ConnectionDeviceItemDelegateAdapter; by the MembersInjector contract,
 * injectMembers works on the injectable fields and methods of an adapter that was built elsewhere.
 */
package velrato.android.virtuagym.presentation.screen.connectionoverview.base.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ConnectionDeviceItemDelegateAdapter_MembersInjector implements MembersInjector<ConnectionDeviceItemDelegateAdapter> {
  @Override
  public void injectMembers(ConnectionDeviceItemDelegateAdapter instance) {
    throw null;
  }
}
