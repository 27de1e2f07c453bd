/*
 * Dagger provider for ActivityHistoryBus: every get() call returns a new bus from the no-argument
 * constructor, and the factory keeps no bus between calls.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityHistoryBus_Factory implements Factory<ActivityHistoryBus> {
  @Override
  public ActivityHistoryBus get() {
    return new ActivityHistoryBus();
  }

  public static final class InstanceHolder {
  }
}
