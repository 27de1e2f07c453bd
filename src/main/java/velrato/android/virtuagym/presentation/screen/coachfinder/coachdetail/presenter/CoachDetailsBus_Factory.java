/*
 * Supplies CoachDetailsBus objects to Dagger through its Factory interface.
 */
package velrato.android.virtuagym.presentation.screen.coachfinder.coachdetail.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachDetailsBus_Factory implements Factory<CoachDetailsBus> {
  @Override
  public CoachDetailsBus get() {
    // No instance is kept, so each get() call hands out a distinct bus, and any sharing depends on
    // how Dagger scopes this binding.
    return new CoachDetailsBus();
  }

  public static final class InstanceHolder {
  }
}
