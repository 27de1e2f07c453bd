/*
 * Targets the nested CoachProfileViewHolder of CoachOverviewAdapter; injectMembers works on a
 * holder instance created elsewhere, setting its injected members after construction rather than
 * building one.
 */
package velrato.android.virtuagym.presentation.screen.coachfinder.coachoverview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
})
public final class CoachOverviewAdapter_CoachProfileViewHolder_MembersInjector implements MembersInjector<CoachOverviewAdapter.CoachProfileViewHolder> {
  @Override
  public void injectMembers(CoachOverviewAdapter.CoachProfileViewHolder instance) {
    throw null;
  }
}
