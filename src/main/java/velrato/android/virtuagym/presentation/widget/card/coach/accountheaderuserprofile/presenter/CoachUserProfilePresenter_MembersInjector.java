/*
 * Dagger MembersInjector for CoachUserProfilePresenter, the entry point a component uses to
 * populate injected members on a coach profile presenter that has already been constructed.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachUserProfilePresenter_MembersInjector implements MembersInjector<CoachUserProfilePresenter> {
  @Override
  public void injectMembers(CoachUserProfilePresenter instance) {
    throw null;
  }
}
