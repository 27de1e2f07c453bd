/*
 * Dagger MembersInjector that injects fields into an existing DevicesConnectionsView.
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
public final class DevicesConnectionsView_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Non-view arguments fail here with ClassCastException; otherwise throw null raises
    // NullPointerException, and the view keeps its fields unset.
    DevicesConnectionsView view = (DevicesConnectionsView) instance;
    throw null;
  }
}
