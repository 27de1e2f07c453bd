/*
 * Dagger MembersInjector whose injectMembers narrows its Object argument to TipCard.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.tabtip;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class TipCard_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Other types fail here with ClassCastException; null passes.
    TipCard card = (TipCard) instance;
    throw null;
  }
}
