/*
 * Dagger member injector for ActivityCalendarDayItemRepository; injectMembers sets no member of
 * the instance it is given and exits by throwing.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityCalendarDayItemRepository_MembersInjector implements MembersInjector<ActivityCalendarDayItemRepository> {
  @Override
  public void injectMembers(ActivityCalendarDayItemRepository instance) {
    throw null;
  }
}
