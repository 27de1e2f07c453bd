/*
 * Dagger MembersInjector for ChallengeViewHolder in the overview grid; injectMembers throws a
 * NullPointerException through throw null, injecting nothing.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.grid;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ChallengeViewHolder_MembersInjector implements MembersInjector<ChallengeViewHolder> {
  
  @Override
  public void injectMembers(ChallengeViewHolder instance) {
    throw null;
  }
}
