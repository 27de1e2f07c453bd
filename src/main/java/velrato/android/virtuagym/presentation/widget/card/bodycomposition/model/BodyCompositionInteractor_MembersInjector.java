/*
 * Dagger MembersInjector for BodyCompositionInteractor, the entry point a component uses to
 * populate injected members on an interactor that has already been constructed.
 */
package velrato.android.virtuagym.presentation.widget.card.bodycomposition.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BodyCompositionInteractor_MembersInjector implements MembersInjector<BodyCompositionInteractor> {
  @Override
  public void injectMembers(BodyCompositionInteractor instance) {
    throw null;
  }
}
