/*
 * Dagger members injector for CoachClientActivationInteractor, covering its three field-injected
 * dependencies.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activateclient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CoachClientActivationInteractor_MembersInjector implements MembersInjector<CoachClientActivationInteractor> {
  @Override
  public void injectMembers(CoachClientActivationInteractor instance) {
    throw null;
  }
}
