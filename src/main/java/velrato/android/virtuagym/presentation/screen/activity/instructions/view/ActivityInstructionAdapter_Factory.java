/*
 * Dagger Factory for ActivityInstructionAdapter: each get() builds a new adapter with the
 * no-argument constructor, so callers never share one; InstanceHolder declares no members.
 */
package velrato.android.virtuagym.presentation.screen.activity.instructions.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ActivityInstructionAdapter_Factory implements Factory<ActivityInstructionAdapter> {
  @Override
  public ActivityInstructionAdapter get() {
    return new ActivityInstructionAdapter();
  }

  public static final class InstanceHolder {
  }
}
