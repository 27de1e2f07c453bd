/*
 * Dagger Factory that the object graph calls to obtain a HomePresenter.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomePresenter_Factory implements Factory {
  @Override
  public Object get() {
    // Construction succeeds, but throw null then raises NullPointerException, so get never returns
    // the presenter.
    new HomePresenter();
    throw null;
  }
}
