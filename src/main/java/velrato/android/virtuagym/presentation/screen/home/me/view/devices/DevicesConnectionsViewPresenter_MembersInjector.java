/*
 * Dagger MembersInjector that injects fields into an existing DevicesConnectionsViewPresenter.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view.devices;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DevicesConnectionsViewPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any other type and lets null through; throw null then
    // raises NullPointerException, so no injection happens.
    DevicesConnectionsViewPresenter presenter = (DevicesConnectionsViewPresenter) instance;
    throw null;
  }
}
