package velrato.android.common.domain.api.raltara.response;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RaltaRaResponseMapper_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    // The raw MembersInjector type passes Object, so anything but a RaltaRaResponseMapper
    // fails this cast.
    RaltaRaResponseMapper instance = (RaltaRaResponseMapper) o;
    throw null;
  }
}
