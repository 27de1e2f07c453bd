/*
 * Implements Dagger's MembersInjector interface for TrainingDetailsActivityItemViewHolder,
 * exposing injectMembers, which takes an existing view holder instance as its only argument.
 */
package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class TrainingDetailsActivityItemViewHolder_MembersInjector implements MembersInjector<TrainingDetailsActivityItemViewHolder> {
  @Override
  public void injectMembers(TrainingDetailsActivityItemViewHolder instance) {
    throw null;
  }
}
