package velrato.android.common.domain.api.raltara.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class RaltaRaResponseMapper_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
