/*
 * Dagger MembersInjector that injects fields into an existing AccountClubView.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view.club;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountClubView_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // A wrong argument type fails this cast with ClassCastException; otherwise throw null raises
    // NullPointerException, leaving the view uninjected.
    AccountClubView view = (AccountClubView) instance;
    throw null;
  }
}
