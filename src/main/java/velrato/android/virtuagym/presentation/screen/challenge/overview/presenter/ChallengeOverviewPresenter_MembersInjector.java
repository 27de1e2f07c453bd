/*
 * Dagger MembersInjector for ChallengeOverviewPresenter; injectMembers assigns no field and ends
 * in throw null, raising a NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ChallengeOverviewPresenter_MembersInjector implements MembersInjector<ChallengeOverviewPresenter> {
  
  @Override
  public void injectMembers(ChallengeOverviewPresenter instance) {
    throw null;
  }
}
