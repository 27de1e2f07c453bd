/*
 * Provides Dagger's MembersInjector for the CalendarWidget view.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CalendarWidget_MembersInjector implements MembersInjector<CalendarWidget> {
  // Every call throws a NullPointerException before touching the widget.
  @Override
  public void injectMembers(CalendarWidget instance) {
    throw null;
  }
}
