package velrato.android.common.domain.api.raltara.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RaltaRaRequester_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    // The raw MembersInjector type passes Object, so anything but a RaltaRaRequester fails
    // this cast.
    RaltaRaRequester instance = (RaltaRaRequester) o;
    throw null;
  }
}
