/*
 * Dagger members injector for ActivateCoachClientCard, which sets the card's injected presenter
 * field.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activateclient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActivateCoachClientCard_MembersInjector implements MembersInjector<ActivateCoachClientCard> {
  @Override
  public void injectMembers(ActivateCoachClientCard instance) {
    throw null;
  }
}
