/*
 * Dagger Factory that the object graph calls to obtain a HomeScreenTabsInteractor.
 */
package velrato.android.virtuagym.presentation.screen.home.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeScreenTabsInteractor_Factory implements Factory {
  @Override
  public Object get() {
    // Its no-argument constructor runs, but the instance is discarded as throw null raises
    // NullPointerException.
    new HomeScreenTabsInteractor();
    throw null;
  }
}
