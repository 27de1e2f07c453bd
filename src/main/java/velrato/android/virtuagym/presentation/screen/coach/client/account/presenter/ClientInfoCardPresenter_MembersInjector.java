/*
 * Dagger members injector for ClientInfoCardPresenter. Because it implements the raw
 * MembersInjector type, it receives the target instance as a plain Object.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientInfoCardPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // The target must be a ClientInfoCardPresenter; any other object fails this cast with
    // ClassCastException.
    ClientInfoCardPresenter presenter = (ClientInfoCardPresenter) instance;
    throw null;
  }
}
