/*
 * Supplies ActivityStrengthDataBus to Dagger by calling its no-argument constructor inside get(),
 * so no state is kept between calls; the nested InstanceHolder declares no members.
 */
package velrato.android.ui.activity.presentation.widget.activity.strength;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityStrengthDataBus_Factory implements Factory<ActivityStrengthDataBus> {
  @Override
  public ActivityStrengthDataBus get() {
    // Nothing is cached, so two get() calls produce two distinct bus instances.
    return new ActivityStrengthDataBus();
  }

  public static final class InstanceHolder {
  }
}
