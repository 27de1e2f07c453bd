/*
 * Implements Dagger's MembersInjector contract for CoachHomeAccountFragment; injectMembers casts
 * the untyped instance it receives to that fragment type.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.account.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachHomeAccountFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    CoachHomeAccountFragment coachHomeAccountFragment = (CoachHomeAccountFragment) instance;
    throw null;
  }
}
