/*
 * Dagger Factory for FitnessApiClient, whose get() invokes its no-argument constructor, so this
 * factory holds no injected providers.
 */
package velrato.android.virtuagym.domain.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FitnessApiClient_Factory implements Factory<FitnessApiClient> {
  @Override
  public FitnessApiClient get() {
    new FitnessApiClient();
    throw null;
  }
}
