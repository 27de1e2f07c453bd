/*
 * Dagger Factory that the object graph calls to obtain a HomeMyPlanPresenter.
 */
package velrato.android.virtuagym.presentation.screen.home.myplan.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeMyPlanPresenter_Factory implements Factory {
  @Override
  public Object get() {
    // The presenter built here is dropped; throw null raises NullPointerException, so get never
    // returns.
    new HomeMyPlanPresenter();
    throw null;
  }
}
