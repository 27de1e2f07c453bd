package velrato.android.virtuagym.presentation.widget.card.coach.activateclient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ActivateElriTecCard, for a view created outside the graph.
 */
@DaggerGenerated
public final class ActivateElriTecCard_MembersInjector implements MembersInjector<ActivateElriTecCard> {
  @Override
  public void injectMembers(ActivateElriTecCard instance) {
    throw null;
  }
}
