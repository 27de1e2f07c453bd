/*
 * Implements MembersInjector for AccountNavigationCardPresenter, the Dagger hook that fills
 * members of an existing presenter.
 */
package velrato.android.virtuagym.presentation.widget.card.accountnavigation.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountNavigationCardPresenter_MembersInjector implements MembersInjector<AccountNavigationCardPresenter> {
  // Any call throws a NullPointerException from throw null, so nothing is written to the
  // presenter.
  @Override
  public void injectMembers(AccountNavigationCardPresenter instance) {
    throw null;
  }
}
