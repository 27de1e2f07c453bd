/*
 * Implements Dagger's MembersInjector for ChallengeInformationFragment; every injectMembers call,
 * whatever instance is passed, throws a NullPointerException through throw null.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.information;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ChallengeInformationFragment_MembersInjector implements MembersInjector<ChallengeInformationFragment> {
  @Override
  public void injectMembers(ChallengeInformationFragment instance) {
    throw null;
  }
}
