/*
 * Implements Dagger's MembersInjector for ScheduleEventItemViewHolder, filling members of an
 * already built holder.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ScheduleEventItemViewHolder_MembersInjector implements MembersInjector<ScheduleEventItemViewHolder> {
  @Override
  public void injectMembers(ScheduleEventItemViewHolder instance) {
    // Throwing null raises NullPointerException, so the holder passed in stays unchanged.
    throw null;
  }
}
