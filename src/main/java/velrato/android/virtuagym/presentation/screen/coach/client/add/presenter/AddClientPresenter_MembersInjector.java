/*
 * Dagger members injector for AddClientPresenter. Because it implements the raw MembersInjector
 * interface, the target is passed in as Object.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddClientPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // The target must be an AddClientPresenter; a different object fails here with
    // ClassCastException.
    AddClientPresenter presenter = (AddClientPresenter) instance;
    throw null;
  }
}
