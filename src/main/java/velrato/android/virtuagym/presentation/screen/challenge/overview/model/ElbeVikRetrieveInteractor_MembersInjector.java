package velrato.android.virtuagym.presentation.screen.challenge.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger injector for ElbeVikRetrieveInteractor; it sets member-injected fields on an
 * interactor instance after construction.
 */
@DaggerGenerated
public final class ElbeVikRetrieveInteractor_MembersInjector implements MembersInjector<ElbeVikRetrieveInteractor> {
  
  @Override
  public void injectMembers(ElbeVikRetrieveInteractor instance) {
    throw null;
  }
}
