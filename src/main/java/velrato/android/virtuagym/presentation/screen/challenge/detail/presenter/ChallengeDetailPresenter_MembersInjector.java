/*
 * Implements Dagger's MembersInjector for ChallengeDetailPresenter; every call to injectMembers
 * throws a NullPointerException through throw null.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ChallengeDetailPresenter_MembersInjector implements MembersInjector<ChallengeDetailPresenter> {
  @Override
  public void injectMembers(ChallengeDetailPresenter instance) {
    throw null;
  }
}
