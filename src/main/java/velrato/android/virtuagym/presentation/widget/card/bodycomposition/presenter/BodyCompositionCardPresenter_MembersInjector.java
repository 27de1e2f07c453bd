/*
 * Dagger MembersInjector for BodyCompositionCardPresenter, the entry point a component uses to
 * populate injected members on a presenter that has already been constructed.
 */
package velrato.android.virtuagym.presentation.widget.card.bodycomposition.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BodyCompositionCardPresenter_MembersInjector implements MembersInjector<BodyCompositionCardPresenter> {
  @Override
  public void injectMembers(BodyCompositionCardPresenter instance) {
    throw null;
  }
}
