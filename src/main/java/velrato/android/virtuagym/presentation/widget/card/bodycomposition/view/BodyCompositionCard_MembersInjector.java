/*
 * Dagger MembersInjector for BodyCompositionCard, which a component calls to populate the injected
 * members of a body composition card after the card exists.
 */
package velrato.android.virtuagym.presentation.widget.card.bodycomposition.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BodyCompositionCard_MembersInjector implements MembersInjector<BodyCompositionCard> {
  @Override
  public void injectMembers(BodyCompositionCard instance) {
    throw null;
  }
}
