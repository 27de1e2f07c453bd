package velrato.android.virtuagym.presentation.widget.weekschedule.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WeekScheduleWidget_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Only a WeekScheduleWidget is accepted; anything else fails this cast.
    WeekScheduleWidget widget = (WeekScheduleWidget) instance;
    throw null;
  }
}
