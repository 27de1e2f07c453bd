/*
 * Dagger's MembersInjector for WebPageActivity. injectMembers takes an activity instance that
 * already exists, rather than creating one, and supplies its injected members.
 */
package velrato.android.common.presentation.screen.webpage.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WebPageActivity_MembersInjector
    implements MembersInjector<WebPageActivity> {
  @Override
  public void injectMembers(WebPageActivity instance) {
    throw null;
  }
}
