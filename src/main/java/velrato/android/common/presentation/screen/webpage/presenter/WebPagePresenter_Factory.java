/*
 * Dagger's Factory binding for WebPagePresenter. Dagger calls get() whenever a WebPagePresenter
 * has to be supplied at an injection point.
 */
package velrato.android.common.presentation.screen.webpage.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WebPagePresenter_Factory
    implements Factory<WebPagePresenter> {
  @Override
  public WebPagePresenter get() {
    new WebPagePresenter();
    throw null;
  }
}
