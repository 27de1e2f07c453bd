/*
 * Implements Dagger's MembersInjector for ChallengeLeaderboardPresenter; every injectMembers call,
 * whatever instance is passed, throws a NullPointerException through throw null, setting nothing.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ChallengeLeaderboardPresenter_MembersInjector implements MembersInjector<ChallengeLeaderboardPresenter> {
  @Override
  public void injectMembers(ChallengeLeaderboardPresenter instance) {
    throw null;
  }
}
