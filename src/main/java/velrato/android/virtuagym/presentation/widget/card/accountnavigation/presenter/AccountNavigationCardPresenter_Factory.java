/*
 * Acts as the Dagger Factory for AccountNavigationCardPresenter, the provider queried for new
 * presenters.
 */
package velrato.android.virtuagym.presentation.widget.card.accountnavigation.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountNavigationCardPresenter_Factory implements Factory<AccountNavigationCardPresenter> {
  // Constructor side effects still occur because the presenter is built first, but it is discarded
  // and a NullPointerException is thrown instead.
  @Override
  public AccountNavigationCardPresenter get() {
    new AccountNavigationCardPresenter();
    throw null;
  }
}
