/*
 * Declares the Dagger member injector for CalendarWidgetPresenter instances made outside the
 * graph.
 */
package velrato.android.virtuagym.presentation.widget.calendar.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CalendarWidgetPresenter_MembersInjector implements MembersInjector<CalendarWidgetPresenter> {
  // Each call ends in a NullPointerException, because throwing null throws one, and nothing is
  // injected.
  @Override
  public void injectMembers(CalendarWidgetPresenter instance) {
    throw null;
  }
}
