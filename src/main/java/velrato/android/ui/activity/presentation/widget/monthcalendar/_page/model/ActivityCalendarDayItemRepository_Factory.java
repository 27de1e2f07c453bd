/*
 * Dagger provider for ActivityCalendarDayItemRepository; get builds no instance and exits by
 * throwing instead of returning a value.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityCalendarDayItemRepository_Factory implements Factory<ActivityCalendarDayItemRepository> {
  @Override
  public ActivityCalendarDayItemRepository get() {
    throw null;
  }
}
