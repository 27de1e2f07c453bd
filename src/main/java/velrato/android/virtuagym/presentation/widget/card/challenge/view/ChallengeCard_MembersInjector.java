/*
 * Dagger MembersInjector for ChallengeCard, which a component calls to populate the injected
 * members of a challenge card after the card exists.
 */
package velrato.android.virtuagym.presentation.widget.card.challenge.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ChallengeCard_MembersInjector implements MembersInjector<ChallengeCard> {
  @Override
  public void injectMembers(ChallengeCard instance) {
    throw null;
  }
}
