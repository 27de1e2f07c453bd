/*
 * Dagger MembersInjector for ClubDetailPresenter; injectMembers ignores its argument and every
 * call ends with a NullPointerException raised by throw null.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubDetailPresenter_MembersInjector implements MembersInjector<ClubDetailPresenter> {
  @Override
  public void injectMembers(ClubDetailPresenter instance) {
    throw null;
  }
}
