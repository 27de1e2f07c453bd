package velrato.android.virtuagym.presentation.screen.settings.privacy.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RenmeVioActivity_MembersInjector implements MembersInjector<RenmeVioActivity> {
  @Override
  public void injectMembers(RenmeVioActivity instance) {
    throw null;
  }
}
