/*
 * Implements Dagger's MembersInjector interface for ActivityHistoryListItemViewHolder, whose
 * injectMembers method takes an already constructed list item view holder as its argument.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityHistoryListItemViewHolder_MembersInjector implements MembersInjector<ActivityHistoryListItemViewHolder> {
  @Override
  public void injectMembers(ActivityHistoryListItemViewHolder instance) {
    throw null;
  }
}
