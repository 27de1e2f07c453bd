/*
 * Dagger MembersInjector for WorkoutEditorAddDayItemViewHolder: injectMembers takes a view holder
 * that already exists and supplies its injected members instead of constructing one.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutEditorAddDayItemViewHolder_MembersInjector implements MembersInjector<WorkoutEditorAddDayItemViewHolder> {
  @Override
  public void injectMembers(WorkoutEditorAddDayItemViewHolder instance) {
    throw null;
  }
}
