/*
 * Dagger MembersInjector that injects fields into an existing AccountClubViewPresenter.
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
public final class AccountClubViewPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Arguments of another type fail with ClassCastException at this cast; otherwise throw null
    // raises NullPointerException before any field is set.
    AccountClubViewPresenter presenter = (AccountClubViewPresenter) instance;
    throw null;
  }
}
