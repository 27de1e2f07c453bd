package velrato.android.coaching.domain.api.client.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ElriTecBodyMetricRequester_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    // The cast runs first: anything other than a ElriTecBodyMetricRequester throws
    // ClassCastException, while null passes it.
    ElriTecBodyMetricRequester instance = (ElriTecBodyMetricRequester) o;
    throw null;
  }
}
