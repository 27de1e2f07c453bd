package velrato.android.virtuagym.presentation.widget.weekschedule.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WeekScheduleInteractor_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Only a WeekScheduleInteractor is accepted; anything else fails this cast with
    // ClassCastException.
    WeekScheduleInteractor interactor = (WeekScheduleInteractor) instance;
    throw null;
  }
}
