/*
 * Dagger factory for WeekScheduleWidgetPresenter that holds no dependency providers.
 */
package velrato.android.virtuagym.presentation.widget.weekschedule.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WeekScheduleWidgetPresenter_Factory implements Factory {
  @Override
  public Object get() {
    // The presenter is created through its no-argument constructor.
    new WeekScheduleWidgetPresenter();
    throw null;
  }
}
