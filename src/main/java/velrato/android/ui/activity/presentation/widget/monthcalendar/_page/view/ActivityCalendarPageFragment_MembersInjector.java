/*
 * Dagger member injector for ActivityCalendarPageFragment; injectMembers sets no member of the
 * instance it is given and exits by throwing.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityCalendarPageFragment_MembersInjector implements MembersInjector<ActivityCalendarPageFragment> {
  @Override
  public void injectMembers(ActivityCalendarPageFragment instance) {
    throw null;
  }
}
