/*
 * Supplies ActivityCardioDataBus through Dagger's Factory contract; each get call returns a new
 * bus from its no-argument constructor and caches nothing here.
 */
package velrato.android.ui.activity.presentation.widget.activity.cardio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityCardioDataBus_Factory implements Factory<ActivityCardioDataBus> {
  @Override
  public ActivityCardioDataBus get() {
    return new ActivityCardioDataBus();
  }

  public static final class InstanceHolder {
  }
}
