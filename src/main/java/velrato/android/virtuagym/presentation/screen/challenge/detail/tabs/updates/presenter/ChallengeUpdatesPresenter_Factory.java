/*
 * Dagger Factory for ChallengeUpdatesPresenter whose get builds a new presenter with the
 * no-argument constructor, then throws NullPointerException instead of returning it.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ChallengeUpdatesPresenter_Factory implements Factory<ChallengeUpdatesPresenter> {
  @Override
  public ChallengeUpdatesPresenter get() {
    new ChallengeUpdatesPresenter();
    throw null;
  }
}
