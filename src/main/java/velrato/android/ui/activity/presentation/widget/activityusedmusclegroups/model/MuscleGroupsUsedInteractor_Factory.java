/*
 * Implements Dagger's Factory contract for MuscleGroupsUsedInteractor, with get() as the provider
 * method Dagger calls when this interactor is needed.
 */
package velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MuscleGroupsUsedInteractor_Factory implements Factory<MuscleGroupsUsedInteractor> {
  @Override
  public MuscleGroupsUsedInteractor get() {
    throw null;
  }
}
