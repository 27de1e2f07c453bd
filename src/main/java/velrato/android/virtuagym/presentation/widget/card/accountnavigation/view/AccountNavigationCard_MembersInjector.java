/*
 * Implements Dagger's MembersInjector for AccountNavigationCard, the hook a component calls to
 * populate the injected members of an existing card instance.
 */
package velrato.android.virtuagym.presentation.widget.card.accountnavigation.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AccountNavigationCard_MembersInjector implements MembersInjector<AccountNavigationCard> {
  @Override
  public void injectMembers(AccountNavigationCard instance) {
    throw null;
  }
}
