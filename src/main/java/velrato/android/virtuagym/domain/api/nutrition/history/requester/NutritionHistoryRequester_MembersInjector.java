/*
 * Dagger MembersInjector for NutritionHistoryRequester, which a component calls with an existing
 * instance so that its injectable fields or methods get filled.
 */
package velrato.android.virtuagym.domain.api.nutrition.history.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NutritionHistoryRequester_MembersInjector implements MembersInjector<NutritionHistoryRequester> {
  // It takes no providers, so the injector stores nothing between calls.
  public NutritionHistoryRequester_MembersInjector() {
    
  }

  @Override
  public void injectMembers(NutritionHistoryRequester instance) {
    throw null;
  }
}
