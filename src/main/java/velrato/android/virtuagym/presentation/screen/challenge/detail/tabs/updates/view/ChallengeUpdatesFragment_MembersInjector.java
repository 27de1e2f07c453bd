/*
 * Dagger MembersInjector for ChallengeUpdatesFragment; calling injectMembers throws a
 * NullPointerException through throw null, leaving the fragment's fields untouched by this
 * injector.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ChallengeUpdatesFragment_MembersInjector implements MembersInjector<ChallengeUpdatesFragment> {
  
  @Override
  public void injectMembers(ChallengeUpdatesFragment instance) {
    throw null;
  }
}
