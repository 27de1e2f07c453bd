/*
 * Dagger members injector for ClientAddressPresenter. Because it implements the raw
 * MembersInjector type, the presenter arrives as a plain Object and must be cast.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientAddressPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Only a ClientAddressPresenter passes this cast; any other argument throws
    // ClassCastException.
    ClientAddressPresenter presenter = (ClientAddressPresenter) instance;
    throw null;
  }
}
