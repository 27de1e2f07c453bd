/*
 * Dagger Factory for ChallengeOverviewPresenter; get() builds a presenter, discards it and ends in
 * throw null, raising a NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ChallengeOverviewPresenter_Factory implements Factory<ChallengeOverviewPresenter> {
  @Override
  public ChallengeOverviewPresenter get() {
    new ChallengeOverviewPresenter();
    throw null;
  }
}
