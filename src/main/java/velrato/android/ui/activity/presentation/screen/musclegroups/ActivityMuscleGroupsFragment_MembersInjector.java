/*
 * Dagger MembersInjector for ActivityMuscleGroupsFragment, injecting into a fragment instance that
 * was created elsewhere.
 */
package velrato.android.ui.activity.presentation.screen.musclegroups;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityMuscleGroupsFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // The raw parameter is typed Object; an argument that is not an ActivityMuscleGroupsFragment
    // fails with ClassCastException.
    ActivityMuscleGroupsFragment fragment = (ActivityMuscleGroupsFragment) instance;
    throw null;
  }
}
