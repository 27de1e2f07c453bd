/*
 * Registers CalendarWidgetInteractor with Dagger through the Factory provider interface.
 */
package velrato.android.virtuagym.presentation.widget.calendar.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings("KotlinInternal")
public final class CalendarWidgetInteractor_Factory implements Factory<CalendarWidgetInteractor> {
  /**
   * Each call throws a NullPointerException and never builds an interactor.
   */
  @Override
  public CalendarWidgetInteractor get() {
    throw null;
  }
}
