/*
 * Serves as the Dagger Factory for CalendarDayPagePagePresenter, the provider asked for new
 * presenters.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CalendarDayPagePagePresenter_Factory implements Factory<CalendarDayPagePagePresenter> {
  // A presenter is built with the no-argument constructor and discarded, then a
  // NullPointerException is thrown, so get() never returns.
  @Override
  public CalendarDayPagePagePresenter get() {
    new CalendarDayPagePagePresenter();
    throw null;
  }
}
