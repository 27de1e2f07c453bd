/*
 * Implements Dagger's MembersInjector for CalendarDayPageFragment, for fragment instances created
 * outside Dagger.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CalendarDayPageFragment_MembersInjector implements MembersInjector<CalendarDayPageFragment> {
  // Each call raises a NullPointerException and leaves the fragment without injected members.
  @Override
  public void injectMembers(CalendarDayPageFragment instance) {
    throw null;
  }
}
