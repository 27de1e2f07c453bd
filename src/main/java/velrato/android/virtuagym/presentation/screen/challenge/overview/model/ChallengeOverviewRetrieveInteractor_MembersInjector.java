/*
 * Dagger MembersInjector for ChallengeOverviewRetrieveInteractor; injectMembers assigns nothing
 * and ends in throw null, a NullPointerException for each call.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ChallengeOverviewRetrieveInteractor_MembersInjector implements MembersInjector<ChallengeOverviewRetrieveInteractor> {
  
  @Override
  public void injectMembers(ChallengeOverviewRetrieveInteractor instance) {
    throw null;
  }
}
