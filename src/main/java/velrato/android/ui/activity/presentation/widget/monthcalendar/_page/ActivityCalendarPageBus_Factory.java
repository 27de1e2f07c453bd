/*
 * Dagger provider for ActivityCalendarPageBus; get calls the no-argument constructor on every call
 * and returns that new object, keeping no instance between calls.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityCalendarPageBus_Factory implements Factory<ActivityCalendarPageBus> {
  @Override
  public ActivityCalendarPageBus get() {
    return new ActivityCalendarPageBus();
  }

  public static final class InstanceHolder {
  }
}
