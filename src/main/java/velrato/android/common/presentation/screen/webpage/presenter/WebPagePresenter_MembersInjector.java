/*
 * Dagger's MembersInjector for WebPagePresenter. injectMembers receives a presenter that already
 * exists and is where its field and method injection takes place.
 */
package velrato.android.common.presentation.screen.webpage.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WebPagePresenter_MembersInjector
    implements MembersInjector<WebPagePresenter> {
  @Override
  public void injectMembers(WebPagePresenter instance) {
    throw null;
  }
}
