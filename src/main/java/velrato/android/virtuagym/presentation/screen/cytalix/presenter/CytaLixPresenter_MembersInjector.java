package velrato.android.virtuagym.presentation.screen.cytalix.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger members injector for CytaLixPresenter, applied to each instance the factory creates.
 */
@DaggerGenerated
public final class CytaLixPresenter_MembersInjector implements MembersInjector<CytaLixPresenter> {
  @Override
  public void injectMembers(CytaLixPresenter instance) {
    throw null;
  }
}
