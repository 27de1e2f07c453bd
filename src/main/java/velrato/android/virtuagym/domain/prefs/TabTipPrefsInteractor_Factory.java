/*
 * Dagger factory that supplies TabTipPrefsInteractor objects, which need no dependencies to build.
 */
package velrato.android.virtuagym.domain.prefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class TabTipPrefsInteractor_Factory implements Factory<TabTipPrefsInteractor> {
  @Override
  public TabTipPrefsInteractor get() {
    return new TabTipPrefsInteractor();
  }

  public static final class InstanceHolder {
  }
}
