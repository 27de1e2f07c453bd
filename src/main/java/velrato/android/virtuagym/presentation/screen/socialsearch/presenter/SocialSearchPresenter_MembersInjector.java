/*
 * Implements the MembersInjector contract for SocialSearchPresenter. injectMembers takes its
 * target as an untyped Object and casts it to the presenter, so any other type fails with a
 * ClassCastException.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SocialSearchPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object obj) {
    SocialSearchPresenter socialSearchPresenter = (SocialSearchPresenter) obj;
    throw null;
  }
}
