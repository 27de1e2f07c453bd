/*
 * Implements Dagger's MembersInjector for ChallengeLeaderboardFragment, but injectMembers throws a
 * NullPointerException through throw null, so no field of the fragment gets set.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ChallengeLeaderboardFragment_MembersInjector implements MembersInjector<ChallengeLeaderboardFragment> {
  
  @Override
  public void injectMembers(ChallengeLeaderboardFragment instance) {
    throw null;
  }
}
