package velrato.android.common.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import org.jetbrains.annotations.Nullable;

import velrato.android.common.domain.encryption.CryptLib;

@DaggerGenerated
public final class ApplicationModule_ProvideCryptLibFactory implements Factory {
  /**
   * Builds a CryptLib as the application component does, or gives null when the platform has no
   * cipher for it.
   */
  @Override
  @Nullable
  public Object get() {
    try {
      return new CryptLib();
    } catch (Exception e) {
      return null;
    }
  }
}
