/*
 * Dagger MembersInjector for ChallengeOverviewActivity; injectMembers assigns no field and ends in
 * throw null, raising a NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ChallengeOverviewActivity_MembersInjector implements MembersInjector<ChallengeOverviewActivity> {
  
  @Override
  public void injectMembers(ChallengeOverviewActivity instance) {
    throw null;
  }
}
