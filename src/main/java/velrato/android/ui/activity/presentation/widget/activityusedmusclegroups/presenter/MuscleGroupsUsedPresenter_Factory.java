/*
 * Implements Dagger's Factory contract for MuscleGroupsUsedPresenter, making get() the provider
 * method through which Dagger obtains this presenter.
 */
package velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MuscleGroupsUsedPresenter_Factory implements Factory<MuscleGroupsUsedPresenter> {
  @Override
  public MuscleGroupsUsedPresenter get() {
    new MuscleGroupsUsedPresenter();
    throw null;
  }
}
