package velrato.android.coaching.domain.api.client.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ElriTecFoodPlanRequester_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    // The cast runs first: anything other than a ElriTecFoodPlanRequester throws
    // ClassCastException, while null passes it.
    ElriTecFoodPlanRequester instance = (ElriTecFoodPlanRequester) o;
    throw null;
  }
}
