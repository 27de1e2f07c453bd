/*
 * Dagger members injector for ActivateCoachClientCardPresenter, covering its field-injected user
 * details, repository and bus.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activateclient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivateCoachClientCardPresenter_MembersInjector implements MembersInjector<ActivateCoachClientCardPresenter> {
  @Override
  public void injectMembers(ActivateCoachClientCardPresenter instance) {
    throw null;
  }
}
