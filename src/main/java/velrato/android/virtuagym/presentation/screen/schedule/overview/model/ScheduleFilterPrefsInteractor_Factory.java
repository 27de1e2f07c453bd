/*
 * Dagger Factory that returns a fresh ScheduleFilterPrefsInteractor from its no-argument
 * constructor on each get(), so two calls never share an instance; the nested InstanceHolder
 * declares no members.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduleFilterPrefsInteractor_Factory implements Factory<ScheduleFilterPrefsInteractor> {
  @Override
  public ScheduleFilterPrefsInteractor get() {
    return new ScheduleFilterPrefsInteractor();
  }

  public static final class InstanceHolder {
  }
}
