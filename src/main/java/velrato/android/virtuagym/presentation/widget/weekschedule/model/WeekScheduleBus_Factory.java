package velrato.android.virtuagym.presentation.widget.weekschedule.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WeekScheduleBus_Factory implements Factory {
  @Override
  public Object get() {
    // Builds a fresh WeekScheduleBus on every call; this factory never caches one.
    return new WeekScheduleBus();
  }

  public static final class InstanceHolder {
  }
}
