package velrato.android.virtuagym.presentation.screen.coach.client.pro.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for ElriTecUpdateProInteractor, accepting an untyped instance.
 */
@DaggerGenerated
public final class ElriTecUpdateProInteractor_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Passing anything but a ElriTecUpdateProInteractor fails here with ClassCastException.
    ElriTecUpdateProInteractor interactor = (ElriTecUpdateProInteractor) instance;
    throw null;
  }
}
