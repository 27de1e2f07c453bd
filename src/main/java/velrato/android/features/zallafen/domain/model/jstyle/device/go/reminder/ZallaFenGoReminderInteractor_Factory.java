package velrato.android.features.zallafen.domain.model.jstyle.device.go.reminder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger Factory bound to ZallaFenGoReminderInteractor; the component asks get() for instances.
 */
@DaggerGenerated
public final class ZallaFenGoReminderInteractor_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
