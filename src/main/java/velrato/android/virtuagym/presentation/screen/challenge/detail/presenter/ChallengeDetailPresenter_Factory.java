/*
 * Dagger Factory for ChallengeDetailPresenter: get() constructs a presenter, keeps no reference,
 * then throws a NullPointerException.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ChallengeDetailPresenter_Factory implements Factory<ChallengeDetailPresenter> {
  @Override
  public ChallengeDetailPresenter get() {
    new ChallengeDetailPresenter();
    throw null;
  }
}
