/*
 * Dagger MembersInjector for WorkoutEditorDayItemViewHolder: injectMembers takes a view holder
 * that already exists and supplies its injected members instead of constructing one.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class WorkoutEditorDayItemViewHolder_MembersInjector implements MembersInjector<WorkoutEditorDayItemViewHolder> {
  @Override
  public void injectMembers(WorkoutEditorDayItemViewHolder instance) {
    throw null;
  }
}
