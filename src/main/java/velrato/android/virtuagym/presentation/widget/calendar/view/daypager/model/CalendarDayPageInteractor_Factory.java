/*
 * Registers CalendarDayPageInteractor with Dagger as a Factory.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.daypager.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings("KotlinInternal")
public final class CalendarDayPageInteractor_Factory implements Factory<CalendarDayPageInteractor> {
  /**
   * No interactor is created, and each call raises a NullPointerException from throw null.
   */
  @Override
  public CalendarDayPageInteractor get() {
    throw null;
  }
}
