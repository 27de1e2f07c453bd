package velrato.android.common.domain.api.raltara.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class RaltaRaRequester_Factory implements Factory {
  @Override
  public Object get() {
    new RaltaRaRequester();
    throw null;
  }
}
