package velrato.android.virtuagym.presentation.screen.challenge.overview.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger injector for ElbeVikPresenter; it assigns injected fields on a presenter that
 * already exists.
 */
@DaggerGenerated
public final class ElbeVikPresenter_MembersInjector implements MembersInjector<ElbeVikPresenter> {
  
  @Override
  public void injectMembers(ElbeVikPresenter instance) {
    throw null;
  }
}
