package velrato.android.coaching.domain.api.client.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BrideDexInstanceRequester_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    // The cast runs first: anything other than a BrideDexInstanceRequester throws
    // ClassCastException, while null passes it.
    BrideDexInstanceRequester instance = (BrideDexInstanceRequester) o;
    throw null;
  }
}
