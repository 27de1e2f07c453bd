/*
 * Implements Dagger's MembersInjector interface for PrivacySettingsModel, whose one @Inject field
 * is userDetails; injectMembers receives the instance to inject into.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * A {@link MembersInjector} for {@link PrivacySettingsModel}
 */
@DaggerGenerated
public final class PrivacySettingsModel_MembersInjector
    implements MembersInjector<PrivacySettingsModel> {
  @Override
  public void injectMembers(PrivacySettingsModel instance) {
    throw null;
  }
}
