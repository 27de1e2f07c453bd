/*
 * Because Android constructs activities itself, CoachOverviewActivity gets its dependencies
 * through this MembersInjector, applied to the instance after it already exists.
 */
package velrato.android.virtuagym.presentation.screen.coachfinder.coachoverview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
})
public final class CoachOverviewActivity_MembersInjector implements MembersInjector<CoachOverviewActivity> {
  @Override
  public void injectMembers(CoachOverviewActivity instance) {
    throw null;
  }
}
