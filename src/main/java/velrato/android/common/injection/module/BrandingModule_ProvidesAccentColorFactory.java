package velrato.android.common.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger factory whose get() throws null, which raises a NullPointerException on every call.
 */
@DaggerGenerated
public final class BrandingModule_ProvidesAccentColorFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
