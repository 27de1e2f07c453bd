/*
 * Dagger MembersInjector for ClubMemberCreditDetailActivity; injectMembers casts the untyped
 * argument to the activity class, so a non-null object of another type raises ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.coach.credit.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubMemberCreditDetailActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    ClubMemberCreditDetailActivity clubMemberCreditDetailActivity = (ClubMemberCreditDetailActivity) instance;
    throw null;
  }
}
