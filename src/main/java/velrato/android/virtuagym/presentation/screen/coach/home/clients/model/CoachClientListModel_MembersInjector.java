/*
 * Implements Dagger's MembersInjector contract for CoachClientListModel; injectMembers casts the
 * untyped instance it receives to that model type.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientListModel_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    CoachClientListModel coachClientListModel = (CoachClientListModel) instance;
    throw null;
  }
}
