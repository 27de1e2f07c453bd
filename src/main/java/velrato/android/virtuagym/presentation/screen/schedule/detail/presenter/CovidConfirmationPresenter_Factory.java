/*
 * Dagger Factory for CovidConfirmationPresenter; get() runs the no-argument constructor, discards
 * the new object, then throws a NullPointerException, so it returns nothing.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CovidConfirmationPresenter_Factory implements Factory<CovidConfirmationPresenter> {
  @Override
  public CovidConfirmationPresenter get() {
    new CovidConfirmationPresenter();
    throw null;
  }
}
