/*
 * Dagger provider for ActivityPlayerViewBus; get calls the no-argument constructor on every call
 * and returns that new object, keeping no instance between calls.
 */
package velrato.android.ui.activity.presentation.widget.video.activity.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityPlayerViewBus_Factory implements Factory<ActivityPlayerViewBus> {
  @Override
  public ActivityPlayerViewBus get() {
    return new ActivityPlayerViewBus();
  }

  public static final class InstanceHolder {
  }
}
