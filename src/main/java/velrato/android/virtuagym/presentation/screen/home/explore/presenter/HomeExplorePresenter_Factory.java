/*
 * Dagger Factory that the object graph calls to obtain a HomeExplorePresenter.
 */
package velrato.android.virtuagym.presentation.screen.home.explore.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeExplorePresenter_Factory implements Factory {
  @Override
  public Object get() {
    // A presenter is built and dropped, then throw null raises NullPointerException, so get never
    // returns a value.
    new HomeExplorePresenter();
    throw null;
  }
}
