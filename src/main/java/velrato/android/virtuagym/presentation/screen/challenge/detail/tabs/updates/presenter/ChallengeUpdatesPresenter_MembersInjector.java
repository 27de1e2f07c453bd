/*
 * Dagger MembersInjector for ChallengeUpdatesPresenter; injectMembers throws a
 * NullPointerException through throw null, so the presenter gets no members set by it.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ChallengeUpdatesPresenter_MembersInjector implements MembersInjector<ChallengeUpdatesPresenter> {
  
  @Override
  public void injectMembers(ChallengeUpdatesPresenter instance) {
    throw null;
  }
}
