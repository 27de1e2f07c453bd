/*
 * Dagger members injector for AddClientBasicInfoPresenter. It is declared with the raw
 * MembersInjector type, so the target comes in as Object and is cast.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.basicinfo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddClientBasicInfoPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Any object that is not an AddClientBasicInfoPresenter fails this cast with
    // ClassCastException.
    AddClientBasicInfoPresenter presenter = (AddClientBasicInfoPresenter) instance;
    throw null;
  }
}
