package velrato.android.virtuagym.presentation.screen.settings.privacy.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * A {@link MembersInjector} for {@link RenmeVioModel}
 */
@DaggerGenerated
public final class RenmeVioModel_MembersInjector
    implements MembersInjector<RenmeVioModel> {
  @Override
  public void injectMembers(RenmeVioModel instance) {
    throw null;
  }
}
