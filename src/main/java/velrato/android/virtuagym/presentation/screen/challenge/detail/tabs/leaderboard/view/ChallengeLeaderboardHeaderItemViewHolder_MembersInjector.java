/*
 * Dagger MembersInjector for ChallengeLeaderboardHeaderItemViewHolder; calling injectMembers on
 * any instance ends in a NullPointerException from throw null, and no member is assigned.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ChallengeLeaderboardHeaderItemViewHolder_MembersInjector implements MembersInjector<ChallengeLeaderboardHeaderItemViewHolder> {
  
  @Override
  public void injectMembers(ChallengeLeaderboardHeaderItemViewHolder instance) {
    throw null;
  }
}
