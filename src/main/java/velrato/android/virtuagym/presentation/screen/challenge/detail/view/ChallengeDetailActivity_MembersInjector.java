/*
 * Dagger MembersInjector for ChallengeDetailActivity; injectMembers throws a NullPointerException
 * through throw null, so the activity receives nothing from it.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ChallengeDetailActivity_MembersInjector implements MembersInjector<ChallengeDetailActivity> {
  
  @Override
  public void injectMembers(ChallengeDetailActivity instance) {
    throw null;
  }
}
