/*
 * Provides the Dagger members injector for CalendarActionsBottomSheetFragment instances created
 * outside Dagger.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.filter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CalendarActionsBottomSheetFragment_MembersInjector implements MembersInjector<CalendarActionsBottomSheetFragment> {
  // throw null makes every call fail with a NullPointerException before any member of the fragment
  // is set.
  @Override
  public void injectMembers(CalendarActionsBottomSheetFragment instance) {
    throw null;
  }
}
