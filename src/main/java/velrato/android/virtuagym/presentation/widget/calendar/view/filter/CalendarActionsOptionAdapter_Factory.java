/*
 * Supplies CalendarActionsOptionAdapter to Dagger through the Factory interface, and the adapter
 * takes no dependencies.
 */
package velrato.android.virtuagym.presentation.widget.calendar.view.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CalendarActionsOptionAdapter_Factory implements Factory<CalendarActionsOptionAdapter> {
  // Each call builds a new adapter with the no-argument constructor, so no two callers share one.
  @Override
  public CalendarActionsOptionAdapter get() {
    return new CalendarActionsOptionAdapter();
  }

  public static final class InstanceHolder {
  }
}
