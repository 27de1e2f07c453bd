/*
 * Dagger MembersInjector for ClubMemberCreditEditInteractor; injectMembers casts its Object
 * parameter to the interactor, so a non-null instance of another class raises ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.coach.credit.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ClubMemberCreditEditInteractor_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    ClubMemberCreditEditInteractor clubMemberCreditEditInteractor = (ClubMemberCreditEditInteractor) instance;
    throw null;
  }
}
