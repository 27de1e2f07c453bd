/*
 * Dagger Factory for ChallengeOverviewRetrieveInteractor; get() ends in throw null, raising a
 * NullPointerException instead of returning an interactor.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ChallengeOverviewRetrieveInteractor_Factory implements Factory<ChallengeOverviewRetrieveInteractor> {
  @Override
  public ChallengeOverviewRetrieveInteractor get() {
    throw null;
  }
}
