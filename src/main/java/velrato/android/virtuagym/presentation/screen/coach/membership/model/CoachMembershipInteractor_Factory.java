/*
 * Dagger factory for CoachMembershipInteractor: every get call builds and returns a fresh instance
 * with the no-argument constructor, caching nothing.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachMembershipInteractor_Factory implements Factory {
  public static final class InstanceHolder {
  }

  @Override
  public Object get() {
    return new CoachMembershipInteractor();
  }
}
