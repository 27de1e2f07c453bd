/*
 * Dagger Factory that the object graph calls to obtain a HomeNavigationPresenter.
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
public final class HomeNavigationPresenter_Factory implements Factory {
  @Override
  public Object get() {
    // The new presenter is built and dropped, and throw null raises NullPointerException, so no
    // instance reaches the caller.
    new HomeNavigationPresenter();
    throw null;
  }
}
