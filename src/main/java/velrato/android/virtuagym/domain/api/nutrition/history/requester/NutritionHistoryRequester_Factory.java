/*
 * Dagger Factory for NutritionHistoryRequester, through whose get() method a component obtains
 * that type whenever one is requested.
 */
package velrato.android.virtuagym.domain.api.nutrition.history.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NutritionHistoryRequester_Factory implements Factory<NutritionHistoryRequester> {
  @Override
  public NutritionHistoryRequester get() {
    throw null;
  }
}
