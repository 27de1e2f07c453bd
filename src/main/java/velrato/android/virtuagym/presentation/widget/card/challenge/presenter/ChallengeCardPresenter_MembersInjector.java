/*
 * Dagger MembersInjector for ChallengeCardPresenter, the entry point a component uses to populate
 * injected members on a presenter that already exists.
 */
package velrato.android.virtuagym.presentation.widget.card.challenge.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ChallengeCardPresenter_MembersInjector implements MembersInjector<ChallengeCardPresenter> {
  @Override
  public void injectMembers(ChallengeCardPresenter instance) {
    throw null;
  }
}
