/*
 * Dagger Factory for NutritionHistoryItemApiResponseParser, where every get() call returns a
 * freshly constructed parser from the no-argument constructor, so this class neither caches nor
 * shares an instance between callers.
 */
package velrato.android.virtuagym.domain.api.nutrition.history.response;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NutritionHistoryItemApiResponseParser_Factory implements Factory<NutritionHistoryItemApiResponseParser> {
  @Override
  public NutritionHistoryItemApiResponseParser get() {
    return new NutritionHistoryItemApiResponseParser();
  }

  public static final class InstanceHolder {
  }
}
