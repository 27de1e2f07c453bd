package velrato.android.features.zallafen.domain.model.jstyle.device.go.reminder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ZallaFenGoReminderInteractor_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    // Instance must be a ZallaFenGoReminderInteractor; any other type fails this cast with
    // ClassCastException.
    ZallaFenGoReminderInteractor interactor = (ZallaFenGoReminderInteractor) instance;
    throw null;
  }
}
