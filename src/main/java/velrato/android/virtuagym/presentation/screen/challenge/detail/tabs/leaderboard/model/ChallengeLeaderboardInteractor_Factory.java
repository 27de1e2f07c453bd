/*
 * Dagger Factory for ChallengeLeaderboardInteractor whose get() never returns an interactor,
 * because it always throws a NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ChallengeLeaderboardInteractor_Factory implements Factory<ChallengeLeaderboardInteractor> {
  @Override
  public ChallengeLeaderboardInteractor get() {
    throw null;
  }
}
