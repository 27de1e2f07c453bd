/*
 * Dagger factory whose get() throws null, which raises a NullPointerException on every call.
 */
package velrato.android.common.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ApplicationModule_ProvideClubPrefsDataMapperFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
