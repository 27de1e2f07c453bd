/*
 * Acts as the Dagger Factory for CalendarWidgetPresenter.
 */
package velrato.android.virtuagym.presentation.widget.calendar.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CalendarWidgetPresenter_Factory implements Factory<CalendarWidgetPresenter> {
  // The constructor runs, so its side effects take place, yet the new presenter is dropped and a
  // NullPointerException is thrown.
  @Override
  public CalendarWidgetPresenter get() {
    new CalendarWidgetPresenter();
    throw null;
  }
}
