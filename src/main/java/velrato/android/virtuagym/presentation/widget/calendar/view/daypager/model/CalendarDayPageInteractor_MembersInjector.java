/*
 * Implements MembersInjector for CalendarDayPageInteractor, used on instances Dagger did not
 * construct itself.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CalendarDayPageInteractor_MembersInjector implements MembersInjector<CalendarDayPageInteractor> {
  // Throwing null gives a NullPointerException on every call, so no member is set.
  @Override
  public void injectMembers(CalendarDayPageInteractor instance) {
    throw null;
  }
}
