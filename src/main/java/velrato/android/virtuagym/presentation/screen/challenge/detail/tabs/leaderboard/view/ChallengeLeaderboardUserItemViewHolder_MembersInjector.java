/*
 * Dagger MembersInjector for ChallengeLeaderboardUserItemViewHolder; injectMembers takes the
 * holder and throws a NullPointerException through throw null, so nothing is injected.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ChallengeLeaderboardUserItemViewHolder_MembersInjector implements MembersInjector<ChallengeLeaderboardUserItemViewHolder> {
  
  @Override
  public void injectMembers(ChallengeLeaderboardUserItemViewHolder instance) {
    throw null;
  }
}
