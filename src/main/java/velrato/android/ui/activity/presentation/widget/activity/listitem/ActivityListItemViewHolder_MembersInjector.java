/*
 * Implements Dagger's MembersInjector contract for ActivityListItemViewHolder, applying injection
 * to a holder passed in by the caller rather than one Dagger builds.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivityListItemViewHolder_MembersInjector implements MembersInjector<ActivityListItemViewHolder> {
  @Override
  public void injectMembers(ActivityListItemViewHolder instance) {
    throw null;
  }
}
