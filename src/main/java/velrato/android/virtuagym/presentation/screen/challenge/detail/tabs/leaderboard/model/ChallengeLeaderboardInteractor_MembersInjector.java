/*
 * Implements Dagger's MembersInjector for ChallengeLeaderboardInteractor; every injectMembers
 * call, whatever instance is passed, throws a NullPointerException through throw null, setting
 * nothing.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ChallengeLeaderboardInteractor_MembersInjector implements MembersInjector<ChallengeLeaderboardInteractor> {
  @Override
  public void injectMembers(ChallengeLeaderboardInteractor instance) {
    throw null;
  }
}
