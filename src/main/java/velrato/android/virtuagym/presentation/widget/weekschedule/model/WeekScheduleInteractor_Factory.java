package velrato.android.virtuagym.presentation.widget.weekschedule.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory for WeekScheduleInteractor; it takes no dependency providers.
 */
@DaggerGenerated
public final class WeekScheduleInteractor_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
