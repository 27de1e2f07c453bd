/*
 * Dagger MembersInjector for ClubMemberProDetailPresenter; injectMembers casts the untyped
 * instance to that class, so a non-null object of another type fails with ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.pro.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubMemberProDetailPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    ClubMemberProDetailPresenter clubMemberProDetailPresenter = (ClubMemberProDetailPresenter) instance;
    throw null;
  }
}
