/*
 * Dagger member injector for ActivityCalendarPagePresenter; injectMembers sets no member of the
 * instance it is given and exits by throwing.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityCalendarPagePresenter_MembersInjector implements MembersInjector<ActivityCalendarPagePresenter> {
  @Override
  public void injectMembers(ActivityCalendarPagePresenter instance) {
    throw null;
  }
}
