/*
 * Dagger members injector for ClientBankInfoPresenter. It uses the raw MembersInjector interface,
 * so the instance to inject is received as Object and cast.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClientBankInfoPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // A non-ClientBankInfoPresenter argument fails this cast with ClassCastException.
    ClientBankInfoPresenter presenter = (ClientBankInfoPresenter) instance;
    throw null;
  }
}
