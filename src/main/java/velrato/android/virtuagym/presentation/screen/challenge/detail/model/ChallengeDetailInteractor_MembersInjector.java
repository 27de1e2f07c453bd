/*
 * Implements Dagger's MembersInjector for ChallengeDetailInteractor; every call to injectMembers
 * throws a NullPointerException through throw null.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ChallengeDetailInteractor_MembersInjector implements MembersInjector<ChallengeDetailInteractor> {
  @Override
  public void injectMembers(ChallengeDetailInteractor instance) {
    throw null;
  }
}
