/*
 * Implements MembersInjector for CalendarWidgetInteractor, the Dagger hook that fills members of
 * an existing instance.
 */
package velrato.android.virtuagym.presentation.widget.calendar.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CalendarWidgetInteractor_MembersInjector implements MembersInjector<CalendarWidgetInteractor> {
  // throw null raises a NullPointerException on every call, and the interactor is left unchanged.
  @Override
  public void injectMembers(CalendarWidgetInteractor instance) {
    throw null;
  }
}
