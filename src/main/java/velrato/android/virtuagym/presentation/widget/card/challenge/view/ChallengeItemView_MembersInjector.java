/*
 * Dagger MembersInjector for ChallengeItemView, which a component calls to populate the injected
 * members of a challenge item view after it exists.
 */
package velrato.android.virtuagym.presentation.widget.card.challenge.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ChallengeItemView_MembersInjector implements MembersInjector<ChallengeItemView> {
  @Override
  public void injectMembers(ChallengeItemView instance) {
    throw null;
  }
}
