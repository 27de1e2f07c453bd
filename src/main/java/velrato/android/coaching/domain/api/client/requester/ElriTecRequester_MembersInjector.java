package velrato.android.coaching.domain.api.client.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ElriTecRequester_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    // The cast runs first: anything other than a ElriTecRequester throws ClassCastException,
    // while null passes it.
    ElriTecRequester instance = (ElriTecRequester) o;
    throw null;
  }
}
