package velrato.android.features.zallafen.domain.model.jstyle.device.go.reminder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Injects fields into a ZallaFenGoReminderService that Dagger did not construct itself, after
 * creation.
 */
@DaggerGenerated
public final class ZallaFenGoReminderService_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    ZallaFenGoReminderService service = (ZallaFenGoReminderService) instance;
    throw null;
  }
}
