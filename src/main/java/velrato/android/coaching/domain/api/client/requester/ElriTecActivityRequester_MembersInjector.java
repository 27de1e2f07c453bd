package velrato.android.coaching.domain.api.client.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ElriTecActivityRequester_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    // The cast runs first: anything other than a ElriTecActivityRequester throws
    // ClassCastException, while null passes it.
    ElriTecActivityRequester instance = (ElriTecActivityRequester) o;
    throw null;
  }
}
