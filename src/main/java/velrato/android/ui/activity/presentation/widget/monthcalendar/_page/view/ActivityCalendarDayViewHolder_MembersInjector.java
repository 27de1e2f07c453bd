/*
 * Dagger member injector for ActivityCalendarDayViewHolder; injectMembers sets no member of the
 * instance it is given and exits by throwing.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityCalendarDayViewHolder_MembersInjector implements MembersInjector<ActivityCalendarDayViewHolder> {
  @Override
  public void injectMembers(ActivityCalendarDayViewHolder instance) {
    throw null;
  }
}
