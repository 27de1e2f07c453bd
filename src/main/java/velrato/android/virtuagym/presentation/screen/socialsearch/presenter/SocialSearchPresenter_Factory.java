/*
 * Raw-typed Dagger factory for SocialSearchPresenter; get() is declared to return Object and calls
 * the no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SocialSearchPresenter_Factory implements Factory {
  @Override
  public Object get() {
    new SocialSearchPresenter();

    throw null;
  }
}
