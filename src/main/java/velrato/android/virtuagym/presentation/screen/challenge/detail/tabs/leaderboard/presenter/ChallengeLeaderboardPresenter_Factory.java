/*
 * Dagger Factory for ChallengeLeaderboardPresenter: get() constructs a presenter, keeps no
 * reference to it, then throws a NullPointerException, so nothing is returned.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ChallengeLeaderboardPresenter_Factory implements Factory<ChallengeLeaderboardPresenter> {
  @Override
  public ChallengeLeaderboardPresenter get() {
    new ChallengeLeaderboardPresenter();
    throw null;
  }
}
