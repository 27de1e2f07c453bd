package velrato.android.common.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
public final class ApplicationModule_ProvideCryptLibFactory implements Factory {
  @Override
  @Nullable
  public Object get() {
    Objects.requireNonNull(null);
    throw null;
  }
}
