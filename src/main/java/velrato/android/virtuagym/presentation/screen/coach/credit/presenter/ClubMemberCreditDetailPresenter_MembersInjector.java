/*
 * Dagger MembersInjector for ClubMemberCreditDetailPresenter; since the raw interface passes
 * Object, injectMembers casts to the presenter class first, and non-null instances of other
 * classes throw ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.coach.credit.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubMemberCreditDetailPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    ClubMemberCreditDetailPresenter clubMemberCreditDetailPresenter = (ClubMemberCreditDetailPresenter) instance;
    throw null;
  }
}
