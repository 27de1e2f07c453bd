package velrato.android.virtuagym.presentation.widget.card.coach.activateclient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ActivateElriTecCardPresenter, run on an instance after it is
 * constructed.
 */
@DaggerGenerated
public final class ActivateElriTecCardPresenter_MembersInjector implements MembersInjector<ActivateElriTecCardPresenter> {
  @Override
  public void injectMembers(ActivateElriTecCardPresenter instance) {
    throw null;
  }
}
