/*
 * Implements Dagger's Factory contract for WorkoutFilterEquipmentItemRepository, so the injection
 * graph calls get() when this repository must be provided to a consumer.
 */
package velrato.android.virtuagym.presentation.screen.workout.filter.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WorkoutFilterEquipmentItemRepository_Factory implements Factory<WorkoutFilterEquipmentItemRepository> {
  @Override
  public WorkoutFilterEquipmentItemRepository get() {
    throw null;
  }
}
