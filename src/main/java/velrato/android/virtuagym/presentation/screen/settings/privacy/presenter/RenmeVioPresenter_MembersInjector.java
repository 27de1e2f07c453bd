package velrato.android.virtuagym.presentation.screen.settings.privacy.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RenmeVioPresenter_MembersInjector implements MembersInjector<RenmeVioPresenter> {
  @Override
  public void injectMembers(RenmeVioPresenter instance) {
    throw null;
  }
}
