package velrato.android.coaching.domain.api.client.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ElriTecActivityHeartRateSessionRequester_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    // The cast runs first: anything other than a ElriTecActivityHeartRateSessionRequester
    // throws ClassCastException, while null passes it.
    ElriTecActivityHeartRateSessionRequester instance = (ElriTecActivityHeartRateSessionRequester) o;
    throw null;
  }
}
