/*
 * Dagger MembersInjector for ChallengeUpdatesRetrieveInteractor; injectMembers throws a
 * NullPointerException through throw null, so the interactor passed in receives no injected
 * members.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ChallengeUpdatesRetrieveInteractor_MembersInjector implements MembersInjector<ChallengeUpdatesRetrieveInteractor> {
  
  @Override
  public void injectMembers(ChallengeUpdatesRetrieveInteractor instance) {
    throw null;
  }
}
