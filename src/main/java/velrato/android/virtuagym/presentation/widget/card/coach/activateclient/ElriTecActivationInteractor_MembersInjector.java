package velrato.android.virtuagym.presentation.widget.card.coach.activateclient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ElriTecActivationInteractor, run on an instance after it is
 * constructed.
 */
@DaggerGenerated
public final class ElriTecActivationInteractor_MembersInjector implements MembersInjector<ElriTecActivationInteractor> {
  @Override
  public void injectMembers(ElriTecActivationInteractor instance) {
    throw null;
  }
}
