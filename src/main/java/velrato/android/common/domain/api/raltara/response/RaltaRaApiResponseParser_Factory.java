package velrato.android.common.domain.api.raltara.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class RaltaRaApiResponseParser_Factory implements Factory {
  @Override
  public Object get() {
    // Every call builds a new parser, so callers never share an instance.
    return new RaltaRaApiResponseParser();
  }

  public static final class InstanceHolder {
  }
}
