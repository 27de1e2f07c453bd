/*
 * Dagger Factory that the object graph calls to obtain a HomeMePresenter.
 */
package velrato.android.virtuagym.presentation.screen.home.me.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeMePresenter_Factory implements Factory {
  @Override
  public Object get() {
    // The new presenter is never returned: throw null raises NullPointerException right after
    // construction.
    new HomeMePresenter();
    throw null;
  }
}
