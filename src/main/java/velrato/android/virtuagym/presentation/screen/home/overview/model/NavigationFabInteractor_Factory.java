/*
 * Dagger Factory that the object graph calls to obtain a NavigationFabInteractor.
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
public final class NavigationFabInteractor_Factory implements Factory {
  @Override
  public Object get() {
    // Unlike the other presenter and interactor factories, nothing is constructed first; get
    // raises NullPointerException at once.
    throw null;
  }
}
