/*
 * Implements Dagger's MembersInjector for CoachDetailPresenter: injectMembers receives an instance
 * that already exists and sets its injected members rather than creating one.
 */
package velrato.android.virtuagym.presentation.screen.coachfinder.coachdetail.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
})
public final class CoachDetailPresenter_MembersInjector implements MembersInjector<CoachDetailPresenter> {
  @Override
  public void injectMembers(CoachDetailPresenter instance) {
    throw null;
  }
}
