/*
 * Implements Dagger's Factory interface for PrivacySettingsModel; get() builds the model through
 * its no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * A {@link Factory} for {@link PrivacySettingsModel}.
 */
@DaggerGenerated
public final class PrivacySettingsModel_Factory
    implements Factory<PrivacySettingsModel> {
  @Override
  public PrivacySettingsModel get() {
    new PrivacySettingsModel();
    throw null;
  }
}
