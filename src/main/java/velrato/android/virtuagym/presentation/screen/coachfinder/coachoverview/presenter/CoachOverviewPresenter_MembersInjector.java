/*
 * Implements Dagger's MembersInjector for CoachOverviewPresenter, where injectMembers takes an
 * existing presenter and sets its injected members instead of building a new one.
 */
package velrato.android.virtuagym.presentation.screen.coachfinder.coachoverview.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
})
public final class CoachOverviewPresenter_MembersInjector implements MembersInjector<CoachOverviewPresenter> {
  @Override
  public void injectMembers(CoachOverviewPresenter instance) {
    throw null;
  }
}
