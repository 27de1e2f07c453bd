/*
 * Dagger members injector for WeekScheduleWidgetPresenter, holding no providers.
 */
package velrato.android.virtuagym.presentation.widget.weekschedule.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WeekScheduleWidgetPresenter_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Only a WeekScheduleWidgetPresenter is accepted; anything else fails this cast with
    // ClassCastException.
    WeekScheduleWidgetPresenter presenter = (WeekScheduleWidgetPresenter) instance;
    throw null;
  }
}
