/*
 * Dagger Factory for ChallengeUpdatesRetrieveInteractor whose get never returns an instance, since
 * it throws a NullPointerException through throw null.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ChallengeUpdatesRetrieveInteractor_Factory implements Factory<ChallengeUpdatesRetrieveInteractor> {
  @Override
  public ChallengeUpdatesRetrieveInteractor get() {
    throw null;
  }
}
