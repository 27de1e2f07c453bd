/*
 * Dagger MembersInjector for WorkoutFilterEquipmentItemRepository: injectMembers sets injected
 * members on an existing repository, a step separate from construction through the matching
 * factory.
 */
package velrato.android.virtuagym.presentation.screen.workout.filter.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutFilterEquipmentItemRepository_MembersInjector implements MembersInjector<WorkoutFilterEquipmentItemRepository> {
  @Override
  public void injectMembers(WorkoutFilterEquipmentItemRepository instance) {
    throw null;
  }
}
