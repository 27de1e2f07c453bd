/*
 * Dagger MembersInjector for ChallengeCardModel, the entry point a component uses to populate
 * injected members on an already constructed model.
 */
package velrato.android.virtuagym.presentation.widget.card.challenge.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ChallengeCardModel_MembersInjector implements MembersInjector<ChallengeCardModel> {
  @Override
  public void injectMembers(ChallengeCardModel instance) {
    throw null;
  }
}
