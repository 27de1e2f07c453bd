package velrato.android.ui.activity.presentation.widget.dialog.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger member injector for WorkoutPauseDialog; no member of instance is set.
 */
@DaggerGenerated
public final class WorkoutPauseDialog_MembersInjector implements MembersInjector<WorkoutPauseDialog> {
  @Override
  public void injectMembers(WorkoutPauseDialog instance) {
    // Always ends in NullPointerException, because throwing null raises one.
    throw null;
  }
}
