/*
 * Dagger Factory binding for HeartRatePulsePagePresenter; the component asks it for a presenter
 * through the single get() method declared by dagger.internal.Factory.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager.pulse.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HeartRatePulsePagePresenter_Factory implements Factory<HeartRatePulsePagePresenter> {
  @Override
  public HeartRatePulsePagePresenter get() {
    new HeartRatePulsePagePresenter();
    throw null;
  }
}
