/*
 * Dagger MembersInjector for ActivityHistoryGraphItemViewHolder; injectMembers accepts a graph
 * item view holder that already exists as its sole parameter.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view.graph;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityHistoryGraphItemViewHolder_MembersInjector implements MembersInjector<ActivityHistoryGraphItemViewHolder> {
  @Override
  public void injectMembers(ActivityHistoryGraphItemViewHolder instance) {
    throw null;
  }
}
