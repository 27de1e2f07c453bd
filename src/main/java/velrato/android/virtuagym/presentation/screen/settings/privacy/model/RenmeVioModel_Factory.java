package velrato.android.virtuagym.presentation.screen.settings.privacy.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * A {@link Factory} for {@link RenmeVioModel}.
 */
@DaggerGenerated
public final class RenmeVioModel_Factory
    implements Factory<RenmeVioModel> {
  @Override
  public RenmeVioModel get() {
    new RenmeVioModel();
    throw null;
  }
}
