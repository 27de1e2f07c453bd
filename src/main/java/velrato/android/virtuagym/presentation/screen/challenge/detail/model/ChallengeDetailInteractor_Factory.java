/*
 * Dagger Factory for ChallengeDetailInteractor whose get() never returns an interactor, because it
 * always throws a NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ChallengeDetailInteractor_Factory implements Factory<ChallengeDetailInteractor> {
  @Override
  public ChallengeDetailInteractor get() {
    throw null;
  }
}
