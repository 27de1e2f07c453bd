/*
 * Dagger Factory for WorkoutFilterEquipmentItemMapper: get() builds a new mapper with its
 * no-argument constructor on every call, so callers never share an instance through it.
 */
package velrato.android.virtuagym.presentation.screen.workout.filter.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WorkoutFilterEquipmentItemMapper_Factory implements Factory<WorkoutFilterEquipmentItemMapper> {
  @Override
  public WorkoutFilterEquipmentItemMapper get() {
    return new WorkoutFilterEquipmentItemMapper();
  }

  public static final class InstanceHolder {
  }
}
