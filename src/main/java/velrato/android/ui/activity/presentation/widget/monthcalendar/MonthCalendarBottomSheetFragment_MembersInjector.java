/*
 * Dagger member injector for MonthCalendarBottomSheetFragment; injectMembers sets no member of the
 * instance it is given and exits by throwing.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MonthCalendarBottomSheetFragment_MembersInjector implements MembersInjector<MonthCalendarBottomSheetFragment> {
  @Override
  public void injectMembers(MonthCalendarBottomSheetFragment instance) {
    throw null;
  }
}
