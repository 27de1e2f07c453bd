/*
 * Declares the Dagger member injector for CalendarDayPagePagePresenter, applied to presenters
 * constructed elsewhere.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CalendarDayPagePagePresenter_MembersInjector implements MembersInjector<CalendarDayPagePagePresenter> {
  // Every call throws a NullPointerException from throw null, so the presenter passed in is not
  // modified.
  @Override
  public void injectMembers(CalendarDayPagePagePresenter instance) {
    throw null;
  }
}
