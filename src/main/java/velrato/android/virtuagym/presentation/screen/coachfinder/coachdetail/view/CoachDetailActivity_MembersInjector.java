/*
 * Android, not Dagger, constructs activities, so CoachDetailActivity receives its dependencies
 * through this MembersInjector acting on the instance after it already exists.
 */
package velrato.android.virtuagym.presentation.screen.coachfinder.coachdetail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
})
public final class CoachDetailActivity_MembersInjector implements MembersInjector<CoachDetailActivity> {
  @Override
  public void injectMembers(CoachDetailActivity instance) {
    throw null;
  }
}
