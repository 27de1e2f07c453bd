/*
 * Dagger Factory that supplies ActivityInstructionRepository through its no-argument constructor.
 */
package velrato.android.activity_core.domain.db.activityinstruction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityInstructionRepository_Factory implements Factory<ActivityInstructionRepository> {
  @Override
  public ActivityInstructionRepository get() {
    // Each call constructs a new repository, so callers never share one instance through this
    // factory.
    return new ActivityInstructionRepository();
  }

  public static final class InstanceHolder {
  }
}
